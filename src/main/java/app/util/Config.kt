package app.util

/** The device facts the player reads: DeviceInfo. */
typealias Config = DeviceInfo
