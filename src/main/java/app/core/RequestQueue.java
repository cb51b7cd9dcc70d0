/*
 * Serves two roles through eleven Object fields. The constructor taking a cache and a network sets
 * up a request queue. There, add2 registers and numbers a request and puts it on the cache queue,
 * and start runs one cache dispatcher and four network dispatchers over two priority queues
 * sharing the cache and a delivery object. The other three constructors, called by the inflate
 * methods, store views of three screens in the same fields. Each getter casts a field back, so it
 * fits only the layout whose inflate method filled it.
 */
package app.core;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wifispotsmater.wifimaps.masterwifi.R;
import com.applovin.impl.K1;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.E3_2;
import com.google.android.gms.internal.ads.I3_2;
import com.google.android.gms.internal.ads.J3_2;
import com.google.android.gms.internal.ads.N3_2;
import com.google.android.gms.internal.ads.Np;
import com.google.android.gms.internal.ads.b5_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {
    public final Object sequenceGenerator;
    public final Object currentRequests;
    public final Object cacheQueue;
    public final Object networkQueue;
    public final Object waitingRequests;
    public final Object delivery;
    public final Object network;
    public final Object cache;
    public final Object waitingRequestsByKey;
    public Object cacheDispatcher;
    public final Object networkDispatchers;

    /**
     * Creates empty collections and a four-slot dispatcher array; cacheDispatcher stays null until
     * start, and the delivery object wraps a Handler on the main looper.
     */
    public RequestQueue(com.android.volley.toolbox.d_2 cache, b5_2 network) {
        Np responseDelivery = new Np(new Handler(Looper.getMainLooper()));
        this.sequenceGenerator = new AtomicInteger();
        this.currentRequests = new HashSet();
        this.cacheQueue = new PriorityBlockingQueue();
        this.networkQueue = new PriorityBlockingQueue();
        this.waitingRequests = new ArrayList();
        this.waitingRequestsByKey = new ArrayList();

        this.cache = cache;
        this.network = network;
        this.networkDispatchers = new J3_2[4];
        this.delivery = responseDelivery;
    }

    /**
     * Stores the add-password views by position, for example titleet in cache and websiteet in
     * networkDispatchers, which the EditText getters read back.
     */
    public RequestQueue(ConstraintLayout constraintLayout, EditText btnPresetMirrorMode, ImageView btnAddCountdownTimer, ImageView btnDuplicateCountdownTimer,
                        EditText btnRemoveCountdownTimer, EditText btnPresetMirrorTrace, TextView btnAddTips, TextView btnCountdown,
                        EditText btnPresetMirrorName, EditText btnPresetMirrorEdit, EditText btnResetCount) {
        this.sequenceGenerator = constraintLayout;
        this.currentRequests = btnPresetMirrorMode;
        this.cacheDispatcher = btnAddCountdownTimer;
        this.waitingRequests = btnDuplicateCountdownTimer;
        this.cacheQueue = btnRemoveCountdownTimer;
        this.networkQueue = btnPresetMirrorTrace;
        this.waitingRequestsByKey = btnAddTips;
        this.delivery = btnCountdown;
        this.cache = btnPresetMirrorName;
        this.network = btnPresetMirrorEdit;
        this.networkDispatchers = btnResetCount;
    }

    /**
     * Stores the password-manager views: networkQueue holds the RecyclerView, waitingRequests the
     * delete button and delivery the TemplateView.
     */
    public RequestQueue(ConstraintLayout sequenceGenerator, FloatingActionButton currentRequests, ImageView cacheDispatcher, ImageView redirectHandlerLayer, TextView waitingRequestsByKey, ConstraintLayout cacheQueue, RecyclerView networkQueue, ImageView cache, ConstraintLayout network, SkeletonRelativeLayout networkDispatchers, TemplateView delivery) {
        this.sequenceGenerator = sequenceGenerator;
        this.currentRequests = currentRequests;
        this.cacheDispatcher = cacheDispatcher;
        this.waitingRequests = redirectHandlerLayer;
        this.waitingRequestsByKey = waitingRequestsByKey;
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.network = network;
        this.networkDispatchers = networkDispatchers;
        this.delivery = delivery;
    }

    /**
     * The third argument goes to waitingRequestsByKey and the fourth to cacheDispatcher, crossing
     * their parameter names, which is where getAlldevicestext and getBackpressBtn look; the
     * RecyclerView goes to waitingRequests.
     */
    public RequestQueue(ConstraintLayout sequenceGenerator,
                        MaterialCardView currentRequests,
                        TextView cacheDispatcher, ImageView waitingRequestsByKey, ConstraintLayout cacheQueue, MaterialCardView networkQueue, TextView delivery, MaterialCardView cache, TextView network, ConstraintLayout networkDispatchers, RecyclerView waitingRequests) {
        this.sequenceGenerator = sequenceGenerator;
        this.currentRequests = currentRequests;
        this.waitingRequestsByKey = cacheDispatcher;
        this.cacheDispatcher = waitingRequestsByKey;
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.delivery = delivery;
        this.cache = cache;
        this.network = network;
        this.networkDispatchers = networkDispatchers;
        this.waitingRequests = waitingRequests;
    }

    /**
     * Each inflate method adds the view to parent itself when asked, so the returned object always
     * refers to the inflated view. The cast on the last argument, together with the argument
     * types, decides which constructor overload the call resolves to.
     */
    public static RequestQueue inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_add_password, parent, false);
        if (attachToParent) parent.addView(v);
        return new RequestQueue((ConstraintLayout) v, v.findViewById(R.id.accountet), v.findViewById(R.id.backpressBtn), v.findViewById(R.id.colorpickerDialog),
                v.findViewById(R.id.noteset), v.findViewById(R.id.passwordet), v.findViewById(R.id.saveBtn), v.findViewById(R.id.textView),
                v.findViewById(R.id.titleet), v.findViewById(R.id.usernameet), (EditText) v.findViewById(R.id.websiteet));
    }

    public static RequestQueue inflatePasswordManager(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_password_manager, parent, false);
        if (attachToParent) parent.addView(v);
        return new RequestQueue((ConstraintLayout) v, v.findViewById(R.id.addpasswordBtn), v.findViewById(R.id.backpressBtn), v.findViewById(R.id.deleteBtn),
                v.findViewById(R.id.headerTxt), v.findViewById(R.id.nativeContainer), v.findViewById(R.id.recyclerView), v.findViewById(R.id.selectedall),
                v.findViewById(R.id.selectionlayout), v.findViewById(R.id.skeletonLayout), (TemplateView) v.findViewById(R.id.template));
    }

    public static RequestQueue inflateWifiPasswords(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_wifi_passwords, parent, false);
        if (attachToParent) parent.addView(v);
        return new RequestQueue((ConstraintLayout) v, (MaterialCardView) v.findViewById(R.id.alldevicesBtn), v.findViewById(R.id.alldevicestext), v.findViewById(R.id.backpressBtn),
                v.findViewById(R.id.internetnotconnectedlayout), v.findViewById(R.id.offlinedeviceBtn), v.findViewById(R.id.offlinedeviceTxt), v.findViewById(R.id.onlinedeviceBtn),
                v.findViewById(R.id.onlinedeviceTxt), v.findViewById(R.id.onlinelayout), (RecyclerView) v.findViewById(R.id.recyclerView));
    }

    /**
     * A getter returns the right view only on an instance from the matching inflate method:
     * getTitleet on a password-manager instance casts the non-null selectedall ImageView to
     * EditText and throws ClassCastException.
     */
    public ConstraintLayout getRoot() { return (ConstraintLayout) sequenceGenerator; }
    public ImageView getBackpressBtn() { return (ImageView) cacheDispatcher; }
    /**
     * The RecyclerView sits in networkQueue for the password-manager screen and in waitingRequests
     * for the Wi-Fi passwords screen. On an add-password instance, networkQueue holds an EditText,
     * so the ImageView in waitingRequests is cast and fails.
     */
    public RecyclerView getRecyclerView() { return (RecyclerView) (networkQueue instanceof RecyclerView ? networkQueue : waitingRequests); }
    public EditText getTitleet() { return (EditText) cache; }
    public EditText getAccountet() { return (EditText) currentRequests; }
    public EditText getUsernameet() { return (EditText) network; }
    public EditText getPasswordet() { return (EditText) networkQueue; }
    public EditText getWebsiteet() { return (EditText) networkDispatchers; }
    public EditText getNoteset() { return (EditText) cacheQueue; }
    /**
     * getColorpickerDialog, getColorPreview and getDeleteBtn all read waitingRequests, which holds
     * colorpickerDialog in the add-password layout and deleteBtn in the password-manager layout.
     */
    public ImageView getColorpickerDialog() { return (ImageView) waitingRequests; }
    public ImageView getColorPreview() { return (ImageView) waitingRequests; }
    public TextView getSaveBtn() { return (TextView) waitingRequestsByKey; }
    public FloatingActionButton getAddpasswordBtn() { return (FloatingActionButton) currentRequests; }
    public ImageView getDeleteBtn() { return (ImageView) waitingRequests; }
    public TextView getHeaderTxt() { return (TextView) waitingRequestsByKey; }
    public ConstraintLayout getNativeContainer() { return (ConstraintLayout) cacheQueue; }
    public ImageView getSelectedall() { return (ImageView) cache; }
    public ConstraintLayout getSelectionlayout() { return (ConstraintLayout) network; }
    public SkeletonRelativeLayout getSkeletonLayout() { return (SkeletonRelativeLayout) networkDispatchers; }
    public TemplateView getTemplate() { return (TemplateView) delivery; }
    public MaterialCardView getAlldevicesBtn() { return (MaterialCardView) currentRequests; }
    public TextView getAlldevicestext() { return (TextView) waitingRequestsByKey; }
    public ConstraintLayout getInternetnotconnectedlayout() { return (ConstraintLayout) cacheQueue; }
    public MaterialCardView getOfflinedeviceBtn() { return (MaterialCardView) networkQueue; }
    public TextView getOfflinedeviceTxt() { return (TextView) delivery; }
    public MaterialCardView getOnlinedeviceBtn() { return (MaterialCardView) cache; }
    public TextView getOnlinedeviceTxt() { return (TextView) network; }
    public ConstraintLayout getOnlinelayout() { return (ConstraintLayout) networkDispatchers; }

    /**
     * Sets the request's owner and records it in currentRequests under that set's lock. It then
     * gives the request the next counter value, so the first request on a new queue gets 1 and the
     * next gets 2. Only after processWaitingRequests returns does the request go on the cache
     * queue that start hands to the cache dispatcher.
     */
    public void add2(N3_2 r) {
        r.j = this;
        synchronized (this.currentRequests) {
            ((HashSet) this.currentRequests).add(r);
        }
        // incrementAndGet keeps the numbers unique across threads even though it runs outside the
        // lock.
        r.i = ((AtomicInteger) this.sequenceGenerator).incrementAndGet();
        r.d("add-to-queue");
        this.processWaitingRequests();

        ((PriorityBlockingQueue) this.cacheQueue).add(r);
    }

    /**
     * Holds the waitingRequestsByKey lock while checking the list; with the empty list the queue
     * constructor creates, the loop body never runs and the method returns normally.
     */
    public void processWaitingRequests() {
        synchronized (this.waitingRequestsByKey) {
            Iterator iterator = ((ArrayList) this.waitingRequestsByKey).iterator();
            if (iterator.hasNext()) {
                K1.t(iterator.next());
                throw null;
            }
        }
    }

    // Stops any running dispatchers, then starts one cache dispatcher and four network dispatchers.
    public void start() {
        // Stopping sets f on each old dispatcher and interrupts it without waiting for it to end,
        // so an old and a new dispatcher can briefly run at the same time.
        E3_2 previousCacheDispatcher = (E3_2) this.cacheDispatcher;
        if (previousCacheDispatcher != null) {
            previousCacheDispatcher.f = true;
            previousCacheDispatcher.interrupt();
        }
        J3_2[] dispatchers = (J3_2[]) this.networkDispatchers;
        int i = 0;
        // The bound 4 matches the array size from the queue constructor; slots still empty on the
        // first start are skipped.
        for (int index = 0; index < 4; index++) {
            J3_2 dispatcher = dispatchers[index];
            if (dispatcher != null) {
                dispatcher.f = true;
                dispatcher.interrupt();
            }
        }
        PriorityBlockingQueue cacheQueue = (PriorityBlockingQueue) this.cacheQueue;
        PriorityBlockingQueue networkQueue = (PriorityBlockingQueue) this.networkQueue;
        com.android.volley.toolbox.d_2 cache = (com.android.volley.toolbox.d_2) this.cache;
        Np delivery = (Np) this.delivery;
        // The cache dispatcher gets both queues, the cache and the delivery; each network
        // dispatcher shares networkQueue, network, the cache and the delivery and replaces its
        // slot in networkDispatchers.
        Thread thread = new E3_2(cacheQueue, networkQueue, cache, delivery);
        this.cacheDispatcher = thread;
        thread.start();
        // i is still 0 from its declaration because the stop loop used its own index.
        for (; i < 4; i++) {
            J3_2 dispatcher = new J3_2((PriorityBlockingQueue) this.networkQueue, (I3_2) this.network,
                    (com.android.volley.toolbox.d_2) this.cache, (Np) this.delivery);
            ((J3_2[]) this.networkDispatchers)[i] = dispatcher;
            dispatcher.start();
        }
    }
}
