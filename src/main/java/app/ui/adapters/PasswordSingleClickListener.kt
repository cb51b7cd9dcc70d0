/*
 * Marker interface that declares no members, so implementers gain only the type.
 */
package app.ui.adapters

interface PasswordSingleClickListener
