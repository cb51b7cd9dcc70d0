package channel

typealias WiFiChannel = app.wifi.WifiStrengthChannel
