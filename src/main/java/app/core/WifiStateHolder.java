/*
 * Keeps a set of loosely typed display values, each in a public Object field, with setters that
 * store their argument unchanged and without locking. setPayload is the only method with a rule:
 * it copies the byte array and may refuse to overwrite data already held, depending on the stored
 * and incoming types.
 */
package app.core;

import com.google.android.gms.internal.ads.zx;

public final class WifiStateHolder {
    /**
     * Every field is typed Object, so readers must cast; a field whose setter takes an Integer can
     * still hold any object when assigned directly.
     */
    public Object badgeCount;
    public Object ipText, macText, bssidText;
    public Object flags;
    public Object captionText;
    public Object signalLevel;
    public Object dataType;
    public Object hintText;
    public Object timeoutSec;
    public Object primaryText;
    public Object colorRes;
    public Object statusCode;
    public Object linkSpeed;
    public Object titleText;
    public Object iconRes;
    public Object payload;
    public Object rawData;
    public Object detailText;
    public Object subtitle;
    public Object labelText;
    public Object frequency;
    public Object summaryText;
    public Object primaryIcon;
    public Object tag;
    public Object extras;

    // Stored data of type 3 is only replaced by new data of type 3.
    public void setPayload(int dataType, final byte[] value) {
        // The first call always stores because rawData starts null, and an incoming type 3 always
        // stores. Only in other cases is zx.c consulted, with the stored type cast to Integer, and
        // that cast throws if dataType was assigned a non-Integer directly.
        if (this.rawData == null || dataType == 3 || !zx.c((Integer) this.dataType, 3)) {
            // clone gives rawData its own copy, so later edits to the caller's array do not reach
            // it; a null value throws NullPointerException here.
            this.rawData = value.clone();
            this.dataType = dataType;
        }
    }

    public void setSubtitle(final CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    public void setPrimaryText(final CharSequence primaryText) {
        this.primaryText = primaryText;
    }

    public void setDetailText(final CharSequence detailText) {
        this.detailText = detailText;
    }

    public void setCaptionText(final CharSequence captionText) {
        this.captionText = captionText;
    }

    public void setLabelText(final CharSequence labelText) {
        this.labelText = labelText;
    }

    public void setBadgeCount(final Integer badgeCount) {
        this.badgeCount = badgeCount;
    }

    public void setSignalLevel(final Integer signalLevel) {
        this.signalLevel = signalLevel;
    }

    public void setStatusCode(final Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setFrequency(final Integer frequency) {
        this.frequency = frequency;
    }

    public void setColorRes(final Integer colorRes) {
        this.colorRes = colorRes;
    }

    public void setIconRes(final Integer iconRes) {
        this.iconRes = iconRes;
    }

    public void setHintText(final CharSequence hintText) {
        this.hintText = hintText;
    }

    public void setPrimaryIcon(final Integer primaryIcon) {
        this.primaryIcon = primaryIcon;
    }

    /**
     * The value is kept as given in timeoutSec, with no unit conversion.
     */
    public void setTimeout(final Integer timeout) {
        this.timeoutSec = timeout;
    }

    public void setSummaryText(final CharSequence summaryText) {
        this.summaryText = summaryText;
    }
}
