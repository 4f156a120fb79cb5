package base;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's screens inside its two home activities.
 */
public abstract class BaseFragment extends Fragment {
}
