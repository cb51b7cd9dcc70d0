/*
 * Gives typed access to the views of the fragment_home layout, whose root must be a ScrollView.
 * inflate builds the view tree, and the private constructor looks up each view once by id, so the
 * fields stay fixed for the life of the binding. Several fields are second names for views already
 * found, so a change made through either name reaches the same view. A field is null when the
 * layout has no view with that id.
 */
package app.core;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.wifispotsmater.wifimaps.masterwifi.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.card.MaterialCardView;

public final class FragmentHomeBinding implements ViewBinding {
    private final ScrollView rootView;
    public final LinearLayout accesspermission;
    public final LinearLayout connectedwifidetail;
    public final LinearLayout nowificonnected;
    public final TextView wifiname;
    public final View connectionstatusSym;
    public final TextView connectionstatusTxt;
    public final TextView signalstrengthTxt;
    public final TextView channelTxt;
    public final TextView frequencyTxt;
    public final TextView wifipasswordTxt;
    public final Button givepermissionBtn;
    public final MaterialCardView viewwifidetailsBtn;
    public final MaterialCardView whoisconnectedBtn;
    public final MaterialCardView passwordMangerBtn;
    public final MaterialCardView hotspotBtn;
    public final MaterialCardView wifiPasswordsBtn;
    public final MaterialCardView wifiSecurityBtn;
    public final MaterialCardView connecttowifiBtn;
    public final MaterialCardView videoQualityBtn;
    public final LinearLayout nativelayout;
    public final FrameLayout nativeContainer;
    public final SkeletonRelativeLayout skeletonLayout;
    public final TemplateView downMyTemplate;
    public final TemplateView nativeAdView;
    public final SkeletonRelativeLayout skeleton;
    public final LinearLayout adContainer;
    public final LinearLayout overlayView;
    public final LinearLayout footerView;
    public final FrameLayout adLayout;
    public final FrameLayout contentView;

    private FragmentHomeBinding(ScrollView root) {
        rootView = root;
        accesspermission = root.findViewById(R.id.accesspermission);
        connectedwifidetail = root.findViewById(R.id.connectedwifidetail);
        nowificonnected = root.findViewById(R.id.nowificonnected);
        wifiname = root.findViewById(R.id.wifiname);
        connectionstatusSym = root.findViewById(R.id.connectionstatusSym);
        connectionstatusTxt = root.findViewById(R.id.connectionstatusTxt);
        signalstrengthTxt = root.findViewById(R.id.signalstrengthTxt);
        channelTxt = root.findViewById(R.id.channelTxt);
        frequencyTxt = root.findViewById(R.id.frequencyTxt);
        wifipasswordTxt = root.findViewById(R.id.wifipasswordTxt);
        givepermissionBtn = root.findViewById(R.id.givepermissionBtn);
        viewwifidetailsBtn = root.findViewById(R.id.viewwifidetailsBtn);
        whoisconnectedBtn = root.findViewById(R.id.whoisconnectedBtn);
        passwordMangerBtn = root.findViewById(R.id.passwordMangerBtn);
        hotspotBtn = root.findViewById(R.id.hotspotBtn);
        wifiPasswordsBtn = root.findViewById(R.id.wifiPasswordsBtn);
        wifiSecurityBtn = root.findViewById(R.id.wifiSecurityBtn);
        connecttowifiBtn = root.findViewById(R.id.connecttowifiBtn);
        videoQualityBtn = root.findViewById(R.id.videoQualityBtn);
        nativelayout = root.findViewById(R.id.nativelayout);
        nativeContainer = root.findViewById(R.id.nativeContainer);
        skeletonLayout = root.findViewById(R.id.skeletonLayout);
        downMyTemplate = root.findViewById(R.id.downMyTemplate);
        // nativeAdView is the same object as downMyTemplate, and skeleton is the same as
        // skeletonLayout.
        nativeAdView = downMyTemplate;
        skeleton = skeletonLayout;
        // adContainer, overlayView and footerView all point to the one nativelayout view, so
        // hiding any of them hides all three.
        adContainer = nativelayout;
        overlayView = nativelayout;
        footerView = nativelayout;
        // adLayout and contentView both point to nativeContainer.
        adLayout = nativeContainer;
        contentView = nativeContainer;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the parent still supplies layout params for the root,
        // then adds the root by hand when asked. parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) parent.addView(root);
        // Throws ClassCastException if the root of the layout is not a ScrollView.
        return new FragmentHomeBinding((ScrollView) root);
    }
}
