// Stand-in for a web message listener: what a WebView hands the pages' messages to.
package b2;

public interface d_2 {
}
