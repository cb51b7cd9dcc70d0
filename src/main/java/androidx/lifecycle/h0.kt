/*
 * Abstract zero-argument lambda base whose invoke, left to subclasses, returns a nullable value.
 */
package androidx.lifecycle

import kotlin.jvm.internal.Lambda

public abstract class h0 protected constructor() : Lambda<Any?>(0), Function0<Any?> {

}
