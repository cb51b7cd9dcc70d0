// Stand-in for the native-templates NativeTemplateStyle.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
}
