package channel

typealias ChannelAxisLabel = wifi.WifiBand
