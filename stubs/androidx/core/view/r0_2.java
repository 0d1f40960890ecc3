// Stand-in for AndroidX's WindowInsetsAnimationCompat: one animation of the window insets.
package androidx.core.view;

public class r0_2 {
}
