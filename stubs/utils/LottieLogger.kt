// Stand-in name for Lottie's Logger.
package utils

typealias LottieLogger = com.airbnb.lottie.utils.Logger
