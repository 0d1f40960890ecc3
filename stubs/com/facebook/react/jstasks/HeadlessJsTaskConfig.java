// Stand-in for React Native's HeadlessJsTaskConfig: what a headless JS task runs with.
package com.facebook.react.jstasks;

public class HeadlessJsTaskConfig {
}
