package app.setting.autoconnect

/** The auto-connect screen's view model under the name its coroutines give it. */
typealias AutoConnectViewModel = DashboardViewModel
