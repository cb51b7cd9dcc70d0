/*
 * Gives LocaleUtils the alternate name LocaleHolder in app.purchase.
 */
package app.purchase

typealias LocaleHolder = LocaleUtils
