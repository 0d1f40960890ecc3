package app.requests

import app.config.TaskRunnerConfig

/** A request made for the playlist tracker in [config]'s value. */
class RequestHolder(val config: TaskRunnerConfig)
