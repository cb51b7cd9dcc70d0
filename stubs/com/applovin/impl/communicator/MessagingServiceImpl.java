// Stand-in for an AppLovin SDK internal (MessagingServiceImpl); nothing in the app's jobs reaches it.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

public class MessagingServiceImpl {
    public static void c(AppLovinCommunicatorMessage message) {
    }
}
