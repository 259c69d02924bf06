/*
 * Works out how many bricks or blocks a wall needs from the brick size, the wall size and two
 * radio choices, and puts an interstitial ad in front of each button press. When an ad is loaded,
 * a calculate, clear or back press shows it and then re-registers the ad listener, so the real
 * work runs when the ad closes. With no ad loaded, the work runs at once. Validation picks one of
 * four calculation methods, and the two block methods first run singleCalculation and then read
 * the field res that it leaves behind.
 */
package com.elrivia.brickscalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Calculation extends AppCompatActivity {


    /**
     * Shared result of singleCalculation, which doubleCalculation also overwrites; singleBlock and
     * doubleBlock read it right after calling singleCalculation.
     */
    float res;
    EditText b_height,b_length,w_length,w_height;
     ImageView calculate_btn,clearbtn;
    String LB, HB, LW, HW,wall_area;
    double lenghtBinch, heightofBinch,lenghtofwall,heightwall;
    String dimensions_bricksblocks,dimensions_wall;
    TextView tvtotalresult;
    RadioButton r_bricks,r_blocks,r_single,r_double;
    RadioGroup r_bricksblocks,r_singledouble;

    String B, D;

    InterstitialAd mInterstitialAd;



    /**
     * Validation outcome for one press: 0 means every check passed, and 1 means some field is
     * empty or neither bricks nor blocks is checked.
     */
    int flag = 0;





    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculation);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(adRequest);
        requestNewInterstitial();

        // Until a button is pressed, closing an ad only loads the next one; each button handler
        // later replaces this listener with its own.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();

            }
        });




        tvtotalresult=(TextView)findViewById(R.id.tvtotalresult);
        b_length = (EditText) findViewById(R.id.ethb);
        b_height = (EditText) findViewById(R.id.etlb);
        w_length = (EditText) findViewById(R.id.etlw);
        w_height = (EditText) findViewById(R.id.ethw);

        calculate_btn = (ImageView) findViewById(R.id.btntotalbricks);
        clearbtn=(ImageView)findViewById(R.id.clear);


        r_bricksblocks=(RadioGroup)findViewById(R.id.rgroup2);
        r_singledouble=(RadioGroup)findViewById(R.id.rgroup);
               r_bricks=(RadioButton)findViewById(R.id.rbutton);
               r_blocks=(RadioButton)findViewById(R.id.rbutton2);
               r_single=(RadioButton)findViewById(R.id.rbsingle);
               r_double=(RadioButton)findViewById(R.id.rbdouble);

        // The calculation waits behind the ad: if one is loaded it is shown, and the listener set
        // below repeats the same validation and dispatch once the ad is closed.
        calculate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    // Reset on every press, so a failed earlier attempt does not block this one.
                    flag = 0;

                    int selectedIdbricksblocks= r_bricksblocks.getCheckedRadioButtonId();
                    int selectedIdsingledouble= r_singledouble.getCheckedRadioButtonId();


                    if (b_length.getText().toString().trim().length() == 0) {
                        b_length.setError("Required *");
                        flag = 1;
                    }



                    if (b_height.getText().toString().trim().length() == 0) {
                        b_height.setError("Required *");
                        flag = 1;
                    }

                    // Both fields have to be non-empty before the size string is built; otherwise
                    // it keeps its value from a previous press.
                    if (!(b_length.getText().toString().trim().length() == 0 || b_height.getText().toString().trim().length() == 0)) {
                        dimensions_bricksblocks=b_length.getText().toString()+"x"+b_height.getText().toString() ;
                    }



                    if (w_length.getText().toString().trim().length() == 0) {
                        w_length.setError("Required *");
                        flag = 1;
                    }
                    if (w_height.getText().toString().trim().length() == 0) {
                        w_height.setError("Required *");
                        flag = 1;
                    }
                    if (!(w_length.getText().toString().trim().length() == 0 || w_height.getText().toString().trim().length() == 0)) {
                        dimensions_wall=w_length.getText().toString()+"x"+w_height.getText().toString() ;
                    }
                    // An unchecked group reports -1, which matches neither button, so the
                    // calculation is blocked here.
                    if (!(selectedIdbricksblocks==r_bricks.getId()||selectedIdbricksblocks==r_blocks.getId()))
                    {
                        flag = 1;
                    }

                      // Exactly one branch runs for each of the four valid combinations; if single
                      // or double is unchecked, or flag is 1 because a field is empty, control
                      // falls through to the toast.
                      if(selectedIdsingledouble==r_single.getId()&&selectedIdbricksblocks==r_bricks.getId()&& flag == 0 ){

                          singleCalculation();

                    }
                    else if(selectedIdsingledouble==r_double.getId()&&selectedIdbricksblocks==r_bricks.getId()&& flag == 0){

                           doubleCalculation();


                          }
                          else if(selectedIdsingledouble==r_single.getId()&&selectedIdbricksblocks==r_blocks.getId()&& flag == 0){

                           singleBlock();


                            }


                          else if(selectedIdsingledouble==r_double.getId()&&selectedIdbricksblocks==r_blocks.getId()&&flag ==0){

                        doubleBlock();
                            }
                          else {
                        Toast.makeText(getApplicationContext(), "Check Radio Buttons", Toast.LENGTH_LONG).show();
                    }
                }
                // Set after the branch, so this listener replaces any earlier one; whichever
                // button was pressed last decides what closing the ad does.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        requestNewInterstitial();
                        flag = 0;
                        int selectedIdbricksblocks= r_bricksblocks.getCheckedRadioButtonId();
                        int selectedIdsingledouble= r_singledouble.getCheckedRadioButtonId();


                        if (b_length.getText().toString().trim().length() == 0) {
                            b_length.setError("Required *");
                            flag = 1;
                        }



                        if (b_height.getText().toString().trim().length() == 0) {
                            b_height.setError("Required *");
                            flag = 1;
                        }

                        if (!(b_length.getText().toString().trim().length() == 0 || b_height.getText().toString().trim().length() == 0)) {
                            dimensions_bricksblocks=b_length.getText().toString()+"x"+b_height.getText().toString() ;
                        }



                        if (w_length.getText().toString().trim().length() == 0) {
                            w_length.setError("Required *");
                            flag = 1;
                        }
                        if (w_height.getText().toString().trim().length() == 0) {
                            w_height.setError("Required *");
                            flag = 1;
                        }
                        if (!(w_length.getText().toString().trim().length() == 0 || w_height.getText().toString().trim().length() == 0)) {
                            dimensions_wall=w_length.getText().toString()+"x"+w_height.getText().toString() ;
                        }
                        if (!(selectedIdbricksblocks==r_bricks.getId()||selectedIdbricksblocks==r_blocks.getId()))
                        {
                            flag = 1;
                        }

                        if(selectedIdsingledouble==r_single.getId()&&selectedIdbricksblocks==r_bricks.getId()&& flag == 0 ){

                            singleCalculation();

                        }
                        else if(selectedIdsingledouble==r_double.getId()&&selectedIdbricksblocks==r_bricks.getId()&& flag == 0){

                            doubleCalculation();


                        }
                        else if(selectedIdsingledouble==r_single.getId()&&selectedIdbricksblocks==r_blocks.getId()&& flag == 0){

                            singleBlock();


                        }


                        else if(selectedIdsingledouble==r_double.getId()&&selectedIdbricksblocks==r_blocks.getId()&&flag ==0){

                            doubleBlock();
                        }
                        else {
                            Toast.makeText(getApplicationContext(), "Check Radio Buttons", Toast.LENGTH_LONG).show();
                        }

                    }
                });

            }


        });

        // Clearing also waits behind a loaded ad, and the same listener swap makes clear() run
        // when that ad closes.
        clearbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    clear();
                }

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        requestNewInterstitial();
                        clear();

                    }
                });

            }

        });

    }

    /**
     * Worked example: brick 254 by 127 gives 10 and 5, and wall 10 by 5 gives 384 and 192, so each
     * ratio is about 38.4 and count is about 1474.56.
     */
    private void singleCalculation() {
        areaOfWall();


        LB =b_length.getText().toString();
        lenghtBinch = Float.parseFloat(LB) / 25.4;


        HB = b_height.getText().toString();
        heightofBinch = Float.parseFloat(HB) / 25.4;


        LW =  w_length.getText().toString();
        lenghtofwall = Float.parseFloat(LW) * 38.4;


        HW =  w_height.getText().toString();
        heightwall = Float.parseFloat(HW) * 38.4;




        // The trip through String.valueOf and Float.parseFloat narrows each double to a float
        // before the division.
        float nwlenght = Float.parseFloat(String.valueOf(lenghtofwall)) / Float.parseFloat(String.valueOf(lenghtBinch));
        float nwheight = Float.parseFloat(String.valueOf(heightwall)) / Float.parseFloat(String.valueOf(heightofBinch));
        float count = nwlenght * nwheight;
        // Adding half of count gives 1.5 times count, so the example's 1474.56 becomes about
        // 2211.84.
        float half = count / 2;
        res = half + count;
        float percent = 5f / 100;
        // Five percent of res, about 110.59 in the example, is added only to the displayed total.
        float extra = res * percent;

        // res keeps the value without the extra percentage; the block methods rely on it
        int r=(int)res+(int)extra;
        // Each part is truncated on its own before they are added, so the example shows 2211 + 110
        // = 2321.
        showResult("Single Bricks", String.valueOf(r)+" "+"Bricks");


    }

    /**
     * Same steps as singleCalculation, except that here the extra five percent is folded into res
     * before truncation.
     */
    private void doubleCalculation() {
        areaOfWall();

        LB = b_length.getText().toString();
        lenghtBinch = Float.parseFloat(LB) / 25.4;


        HB = b_height.getText().toString();
        heightofBinch = Float.parseFloat(HB) / 25.4;


        LW =  w_length.getText().toString();
        lenghtofwall = Float.parseFloat(LW) * 38.4;


        HW =  w_height.getText().toString();
        heightwall = Float.parseFloat(HW) * 38.4;


        float nwlenght = Float.parseFloat(String.valueOf(lenghtofwall)) / Float.parseFloat(String.valueOf(lenghtBinch));
        float nwheight = Float.parseFloat(String.valueOf(heightwall)) / Float.parseFloat(String.valueOf(heightofBinch));
        float count = nwlenght * nwheight;
        float half = count / 2;
        res = half + count;
        float percent = 5f / 100;
        float extra = res * percent;
        // In the example res becomes about 2322.43, so the value shown is 2322 times 2, which is
        // 4644.
        res= res + extra;

        int r=(int)res;
        r=r*2;
        showResult("Double Bricks", String.valueOf(r)+" "+"Bricks");


    }

    /**
     * Reads the wall sizes as Float.parseFloat does in the later steps, so decimal input such as
     * "2.5" is accepted.
     */
    private void areaOfWall() {
        float length = Float.parseFloat(w_length.getText().toString());
        float height = Float.parseFloat(w_height.getText().toString());
        float result = length * height;
        wall_area = String.valueOf(result);
    }

    /**
     * singleCalculation also writes a brick count to the view, and showResult below replaces it
     * with the block count.
     */
    private void singleBlock() {

        areaOfWall();
        singleCalculation();

        // The cast binds before the division, so this is integer division of the truncated res:
        // 2211 / 6 gives 368 in the example.
        int r=(int)res/6;
        showResult("Single Blocks", String.valueOf(r)+" "+"Blocks");

    }

    /**
     * Uses the single-brick res, without the extra percentage, and doubles the block count after
     * integer division, which gives 736 in the example.
     */
    private void doubleBlock() {

        areaOfWall();
        singleCalculation();

        int r=(int)res/6;
        r=r*2;
        showResult("Double Blocks", String.valueOf(r)+" "+"Blocks");

    }

    /**
     * Only the count is displayed, and the label is not used.
     */
    private void showResult(String label, String result) {
        tvtotalresult.setText(result);

    }

    /**
     * Resets every input, so the next calculate press fails validation until the fields and both
     * groups are filled in again.
     */
    private void clear() {


        b_length.setText("");
        b_height.setText("");
        w_length.setText("");
        w_height.setText("");

        // Clearing each group leaves it with no selection, so getCheckedRadioButtonId() is -1.
        r_bricksblocks.clearCheck();

        r_singledouble.clearCheck();


    }
    /**
     * Starts loading the next interstitial; the click handlers check isLoaded before they show
     * one.
     */
    private void requestNewInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Leaving the screen also waits behind a loaded ad; otherwise it goes straight to
     * MainActivity.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else
        {
            Intent i = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity instance in the task, if
            // there is one, rather than stacking a new one above this screen.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        // Replaces any listener set by the buttons, so closing the ad now navigates back instead
        // of calculating or clearing.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                Intent i = new Intent(Calculation.this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
    }
}
