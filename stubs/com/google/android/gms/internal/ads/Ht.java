// Stand-in for an R8-merged class: Play Billing's ProductDetailsParams builder (kind 15: c_4 details, d offer token) and the colour picker's recent-colour listener (kind 14).
package com.google.android.gms.internal.ads;

import com.github.dhaval2404.colorpicker.ColorPickerView;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Ht implements Function2<Object, Object, Unit> {
    private final Object picker;
    private final Object card;
    public Object c_4;
    public String d;

    public Ht(int kind, boolean flag) {
        this(kind, null, null, flag);
    }

    public Ht(int kind, Object picker, Object card, boolean flag) {
        this.picker = picker;
        this.card = card;
    }

    @Override
    public Unit invoke(Object color, Object colorHex) {
        ((ColorPickerView) picker).setColor((Integer) color);
        ((MaterialCardView) card).setCardBackgroundColor((Integer) color);
        return Unit.INSTANCE;
    }
}
