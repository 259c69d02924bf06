/*
 * Shows the start screen, whose one button opens the Calculation activity through an explicit
 * intent.
 */
package com.elrivia.brickscalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {

    Button calculation_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The lookup only works after setContentView has inflated activity_main; before that it
        // would return null and setting the listener would throw.
        calculation_btn = (Button) findViewById(R.id.btnopencalculation);

        calculation_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Calculation.class));
            }
        });
    }
}
