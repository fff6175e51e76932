// Stand-in for AndroidX AppCompat's AppCompatActivity, which is served only as an AAR: a plain Activity.
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {
}
