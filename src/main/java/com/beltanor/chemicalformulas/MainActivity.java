/*
 * Runs a flashcard quiz: a random entry from a string array is shown as the question, and pressing
 * the answer button swaps a cover image for the drawable named "m" plus the same index. onCreate
 * also shows a decorative "c" drawable, picking from a different range when the day-of-year saved
 * in shared preferences differs from today's, and then saves today's value. The questionIndex
 * field links the two buttons: the next button redraws it and the answer button reads it.
 */
package com.beltanor.chemicalformulas;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class MainActivity extends AppCompatActivity {
    private static Random rand = new Random();
    private int questionIndex;
    private int imageIndex;
    private String lastInput;
    private SharedPreferences dataStore;
    private TextView questionView;
    public String[] chemicalNames;
    // 0以上upperLimit未満の乱数
    public static int rand(int upperLimit){
        // The unsigned shift clears the sign bit, so the modulo never goes negative and the result
        // stays in 0 to upperLimit-1; for example rand(45) on -1 gives 2147483647 % 45 = 37. An
        // upperLimit of zero throws ArithmeticException.
        return (rand.nextInt() >>> 1) % upperLimit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        dataStore = getSharedPreferences("DataStore", MODE_PRIVATE); // dataStoreにgetShared (Privateで)
        lastInput = dataStore.getString("input","Nothing"); // 前回保存した日付 (無ければ "Nothing")
        Time today = new Time("Asia/Tokyo"); // アジア東京で todayにTime
        today.setToNow();
        // Only the day-of-year is kept, so the same day number in a later year also counts as a
        // match.
        String now = today.yearDay + "日"; // nowに (today.yearDay+"日")

        if(now.equals(lastInput)){ // nowがlastInputなら (今日2回目以降の起動)
            // Gives an index from 1 to 45, the range the next button also uses.
            imageIndex = rand(45)+1;
            // getIdentifier returns 0 when no drawable has that name.
            int id = getResources().getIdentifier("c"+imageIndex, "drawable", getPackageName());
            ImageView imageView = (ImageView) findViewById(R.id.imageView1);
            imageView.setImageResource(id);
        }else{
            // 今日最初の起動では別の画像 (c46〜c55)
            imageIndex = rand(10)+45+1;
            int id = getResources().getIdentifier("c"+imageIndex, "drawable", getPackageName());
            ImageView imageView = (ImageView) findViewById(R.id.imageView1);
            imageView.setImageResource(id);
        }

        SharedPreferences.Editor editor = dataStore.edit();
        // The day is saved on every launch, so later launches that day take the first branch.
        editor.putString("input",now);
        editor.apply();


        //日付のデータ保存完了

        chemicalNames =
                getResources().getStringArray(R.array.chemical_array);

        questionIndex = rand(105); // questionIndex = rand(105) ([0,104])
        questionView = (TextView) findViewById(R.id.textView1);
        // rand(105) assumes the array has at least 105 entries, or this indexing throws.
        questionView.setText(chemicalNames[questionIndex]); // テキストをchemicalNamesへ

        ImageView imageView3 = (ImageView) findViewById(R.id.imageView3);
        // Index 106 lies outside the question range 0 to 104, so the cover image never matches an
        // answer.
        int id = getResources().getIdentifier("m"+106, "drawable", getPackageName()); // 答えを隠す画像
        imageView3.setImageResource(id);

        Button buttonAnswer = (Button) findViewById(R.id.button_answer);
        buttonAnswer.setOnClickListener(new View.OnClickListener() { // (クリックしたときに実行する)

            @Override
            public void onClick(View v) {
                // 問題に対応する答えの画像を表示
                ImageView imageView3 = (ImageView) findViewById(R.id.imageView3);
                // Reads the questionIndex set most recently by onCreate or the next button, so the
                // answer matches the question on screen.
                int id = getResources().getIdentifier("m"+questionIndex, "drawable", getPackageName());
                imageView3.setImageResource(id);

            }
        });

        Button buttonNext = (Button) findViewById(R.id.button_next);
        buttonNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                questionIndex = rand(105); // questionIndexに105の中からランダムに一つ選ぶ
                questionView = (TextView) findViewById(R.id.textView1);
                questionView.setText(chemicalNames[questionIndex]);
                int index = rand(45)+1;
                int id = getResources().getIdentifier("c"+index, "drawable", getPackageName());
                ImageView imageView = (ImageView) findViewById(R.id.imageView1);
                imageView.setImageResource(id);

                // The cover goes back over the answer so the new question does not show the
                // previous answer image.
                imageView = (ImageView) findViewById(R.id.imageView3);
                id = getResources().getIdentifier("m"+106, "drawable", getPackageName()); // 答えを再び隠す
                imageView.setImageResource(id);
            }
        });
    }

}
