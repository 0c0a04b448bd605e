/*
 * Shows the credits layout under its own toolbar and finishes when the toolbar's navigation arrow
 * is tapped, returning to the screen that started it.
 */
package com.valredor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import be.hiphopringtoness.com.R;

import java.util.Objects;

/**
 * Credits screen, opened from InformationsFragment; the up arrow returns to the app.
 */
public class InformationsCredits extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.informations_credits);
        Toolbar toolbar = findViewById(R.id.toolbar_credits);
        setSupportActionBar(toolbar);
        // The arrow only shows once the toolbar is the support action bar, so this must follow
        // setSupportActionBar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
    }
}
