// Stand-in for the Google Mobile Ads client click listener (AdClickListener).
package adclick

interface ClickListener {
    fun onAdClicked()
}
