/*
 * Each subscribe finds or adds a tagged child fragment of the host, stores the callback on it and
 * asks the system for the permissions. The answer arrives at that fragment, which turns it into
 * PermissionResult objects and passes the list to the stored callback. Nothing is asked until
 * subscribe is called, and the fragment holds one callback at a time, so a new ask replaces the
 * one stored before.
 */
package permission;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Asks for Android runtime permissions from a fragment, through a headless child fragment that receives the answers.
 * request gives one combined answer (all granted), requestEach one answer per permission.
 */
public class PermissionRequest {

    private static final String TAG = "permission_request";
    private final Fragment fragment;

    public PermissionRequest(Fragment fragment) {
        this.fragment = fragment;
    }

    /** A request that is sent when a callback subscribes. */
    public interface Pending<T> {
        void subscribe(Consumer<T> callback);
    }

    public Pending<Boolean> request(String... permissions) {
        return callback -> ask(permissions, results -> {
            // Starts true and is ANDed with each answer, so a single refusal makes the combined
            // answer false.
            boolean granted = true;
            for (PermissionResult result : results) {
                granted &= result.granted;
            }
            callback.accept(granted);
        });
    }

    public Pending<PermissionResult> requestEach(String... permissions) {
        return callback -> ask(permissions, results -> {
            for (PermissionResult result : results) {
                callback.accept(result);
            }
        });
    }

    private void ask(String[] permissions, Consumer<List<PermissionResult>> done) {
        FragmentManager manager = fragment.getChildFragmentManager();
        AnswerFragment answers = (AnswerFragment) manager.findFragmentByTag(TAG);
        if (answers == null) {
            answers = new AnswerFragment();
            // commitNow adds the fragment synchronously, so it is attached before
            // requestPermissions is called on it below.
            manager.beginTransaction().add(answers, TAG).commitNow();
        }
        answers.done = done;
        answers.requestPermissions(permissions, 1);
    }

    /** Receives the permission answers. */
    public static class AnswerFragment extends Fragment {

        Consumer<List<PermissionResult>> done;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<PermissionResult> results = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                results.add(new PermissionResult(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
            try {
                done.accept(results);
            } catch (Exception e) {
                // Consumer.accept declares a checked Exception, so a failure inside the callback
                // is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }
}
