/*
 * Shows an information screen with help, privacy policy and credits buttons. Once the view exists,
 * onViewCreated hides the action bar's up arrow and asks MainActivity to install its drawer toggle
 * and show the volume holder. It then wires each button to a private handler. The privacy policy
 * handler opens a link from resources in whatever app handles ACTION_VIEW. The credits and help
 * handlers start their activities.
 */
package app.ringtone.options;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import be.hiphopringtoness.com.R;

import com.valredor.InformationsCredits;
import com.valredor.InformationsHelp;
import com.valredor.MainActivity;

import java.util.Objects;

public class InformationsFragment extends Fragment {

    /**
     * Falls back to a short toast when no installed app can handle the link, instead of letting
     * ActivityNotFoundException crash the screen.
     */
    private void openPrivacyPolicy(View view) {
        try {
            Uri webpage = Uri.parse(getString(R.string.privacy_policy_link));
            Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), getString(R.string.error_no_browser), Toast.LENGTH_SHORT).show();
        }
    }

    private void openCredits(View view) {
        Intent i = new Intent(getActivity(), InformationsCredits.class);
        // SINGLE_TOP reuses the activity when it is already on top, and REORDER_TO_FRONT moves an
        // existing instance forward, so repeated taps don't stack copies.
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(i);
    }

    private void openHelp(View view) {
        Intent i = new Intent(getActivity(), InformationsHelp.class);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(i);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_informations, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireNonNull throws when the activity has no support action bar, and the casts throw
        // when the host is not an AppCompatActivity and MainActivity.
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar).setDisplayHomeAsUpEnabled(false);
        ((MainActivity) requireActivity()).setupDrawerToggle();
        ((MainActivity) requireActivity()).showVolumeHolder();
        // The buttons are looked up in the activity's view hierarchy, not inside the view
        // argument. A missing id gives null, and the setOnClickListener call below then throws.
        Button helpButton = requireActivity().findViewById(R.id.informations_help_button);
        Button privacyPolicyButton = requireActivity().findViewById(R.id.informations_privacy_policy_button);
        Button creditsButton = requireActivity().findViewById(R.id.informations_credits_button);

        privacyPolicyButton.setOnClickListener(this::openPrivacyPolicy);

        creditsButton.setOnClickListener(this::openCredits);

        helpButton.setOnClickListener(this::openHelp);
    }
}
