/*
 * Stand-in for AndroidX's AppCompatActivity on the platform
 * Activity: the toolbar becomes the platform action bar, the fragment manager is the platform one,
 * and started activities are reported to the process lifecycle stand-in (ProcessLifecycleOwner).
 */
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * A new wrapper each call offering only beginTransaction, where AndroidX returns the
     * activity's own FragmentManager.
     */
    public Manager getSupportFragmentManager() {
        return new Manager();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ProcessLifecycleOwner.get().activityStarted(this, true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProcessLifecycleOwner.get().activityStarted(this, false);
    }

    public class Manager {
        public Transaction beginTransaction() {
            return new Transaction(getFragmentManager().beginTransaction());
        }
    }

    public static class Transaction {
        private final android.app.FragmentTransaction transaction;

        Transaction(android.app.FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        public Transaction add(int containerId, Fragment fragment) {
            transaction.add(containerId, fragment);
            return this;
        }

        public int commit() {
            return transaction.commit();
        }
    }
}
