/*
 * Stack1Activity inflates its own layout on creation and otherwise repeats the same four kinds of
 * file-writing methods: fixed elapsed-time markers, year-minus-constant dates, screen width in
 * inches, and the process command line below API 28. Each method works on its own, builds its text
 * from constants or system values, appends its numeric tag, and writes only to a file that already
 * exists, truncating it when it opens it. The birth-year methods here share the relative file
 * "birth" with each other and with Port2Activity, so the last call to open it replaces earlier
 * text. Nothing in the class calls these methods, so callers decide when and in what order they
 * run.
 */
package com.renvitor.shujian.feature.Instance8;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Stack1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set up here; none of the writer methods run during creation.
        setContentView(LayoutIds.activityStack1);
    }

    /**
     * Two-number elapsed marker: 57 and 15 give "57分15秒3435". The label after the first number is
     * the same one used after minutes in the three-part markers.
     */
    public void writeElapsedMarker3435(){
        int hours3435 = 57;
        int minutes3435 = 15;
        String no3435 = "3435";

        StringBuilder time3435builder = new StringBuilder();
        time3435builder.append(hours3435).append("分").append(minutes3435).append("秒");
        String message3435 = time3435builder.toString()+no3435;
        // A relative name resolves against the process working directory. The exists check makes
        // the method a no-op when the file is missing, because it never creates it.
        File file3435 = new File("birth_3435");
        if (file3435.exists()){
            try {
                // Opening FileWriter without the append flag truncates the file, so earlier
                // content is lost even though the next call is append.
                FileWriter writer3435 = new FileWriter(file3435);
                writer3435.append(message3435);
                writer3435.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Three-part marker: 1, 57 and 7 become "1小时57分7秒7027". The 7 seconds are not padded to two
     * digits.
     */
    public void writeElapsedMarker7027(){
        int hours7027 = 1;
        int minutes7027 = 57;
        int seconds7027 = 7;
        String no7027 = "7027";

        StringBuilder time7027builder = new StringBuilder();
        time7027builder.append(hours7027).append("小时").append(minutes7027).append("分").append(seconds7027).append("秒");
        String message7027 = time7027builder.toString()+no7027;
        File file7027 = new File("birth_7027");
        if (file7027.exists()){
            try {
                FileWriter writer7027 = new FileWriter(file7027);
                writer7027.append(message7027);
                writer7027.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats the current year, subtracts 1772, and writes the result plus "-01-01" plus "1772" to
     * the shared birth file. A parse failure throws NumberFormatException, which the IOException
     * catch does not handle.
     */
    public void writeBirthYearMarker1772(){
        int minus1772 = 1772;
        String yearWrite1772 = "";

        SimpleDateFormat day1772 = new SimpleDateFormat("yyyy");
        String date1772 = day1772.format(new Date());
        Integer myBirthday1772 = Integer.valueOf(date1772);
        // The result goes negative only when the formatted year is below 1772. Otherwise it is a
        // plain positive number written without padding.
        int myAge1772 = (myBirthday1772.intValue()-minus1772);
        yearWrite1772 = yearWrite1772 + myAge1772;
        String dateTime1772 = yearWrite1772+"-01-01";
        File file_birth1772 = new File("birth");
        if (file_birth1772.exists()){
            try {
                FileWriter writer1772 = new FileWriter(file_birth1772);
                writer1772.append(dateTime1772+"1772");
                writer1772.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year writer for 9273. Despite the local name file_birth1273, it opens the same "birth"
     * file as every other birth-year method.
     */
    public void writeBirthYearMarker9273(){
        int minus9273 = 9273;
        String yearWrite9273 = "";

        SimpleDateFormat day9273 = new SimpleDateFormat("yyyy");
        String date9273 = day9273.format(new Date());
        Integer myBirthday9273 = Integer.valueOf(date9273);
        int myAge9273 = (myBirthday9273.intValue()-minus9273);
        yearWrite9273 = yearWrite9273 + myAge9273;
        String dateTime9273 = yearWrite9273+"-01-01";
        File file_birth1273 = new File("birth");
        if (file_birth1273.exists()){
            try {
                FileWriter writer9273 = new FileWriter(file_birth1273);
                writer9273.append(dateTime9273+"9273");
                writer9273.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes this process's command line to /sdcard/pid_8315.txt below API 28. On newer releases,
     * the branch calls Application.getProcessName with no file step.
     */
    public void writeProcessNameFile8315(){
        String no8315 = "8315";

        // The SDK check is required because Application.getProcessName exists only from API 28
        // onward.
        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            try {
                int processId8315 = android.os.Process.myPid();
                BufferedReader reader8315 = new BufferedReader(new FileReader("/proc/"+processId8315+"/cmdline"));
                // An empty cmdline file makes readLine return null, and the written text then
                // becomes "null8315".
                String line8315 = reader8315.readLine();
                reader8315.close();
                File file8315 = new File("/sdcard/pid_8315.txt");
                if (file8315.exists()){
                    try {
                        // The writer local carries a different number from the method, but it
                        // writes to the pid_8315.txt file checked just above.
                        FileWriter writer5185 = new FileWriter(file8315);
                        writer5185.append(line8315+no8315);
                        writer5185.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year writer for tag 9734. Every formatted year below 9734 produces a leading minus
     * sign in the written date.
     */
    public void writeBirthYearMarker9734(){
        int minus9734 = 9734;
        String yearWrite9734 = "";

        SimpleDateFormat day9734 = new SimpleDateFormat("yyyy");
        String date9734 = day9734.format(new Date());
        Integer myBirthday9734 = Integer.valueOf(date9734);
        int myAge9734 = (myBirthday9734.intValue()-minus9734);
        yearWrite9734 = yearWrite9734 + myAge9734;
        String dateTime9734 = yearWrite9734+"-01-01";
        File file_birth9734 = new File("birth");
        if (file_birth9734.exists()){
            try {
                FileWriter writer9734 = new FileWriter(file_birth9734);
                writer9734.append(dateTime9734+"9734");
                writer9734.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for pid_871.txt. The outer catch handles /proc read failures and the
     * inner catch handles write failures.
     */
    public void writeProcessNameFile871(){
        String no871 = "871";

        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            try {
                int processId871 = android.os.Process.myPid();
                BufferedReader reader871 = new BufferedReader(new FileReader("/proc/"+processId871+"/cmdline"));
                String line871 = reader871.readLine();
                reader871.close();
                File file871 = new File("/sdcard/pid_871.txt");
                if (file871.exists()){
                    try {
                        FileWriter writer871 = new FileWriter(file871);
                        writer871.append(line871+no871);
                        writer871.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for pid_6078.txt, following the same read-then-check-then-write order as
     * the others.
     */
    public void writeProcessNameFile6078(){
        String no6078 = "6078";

        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            try {
                int processId6078 = android.os.Process.myPid();
                BufferedReader reader6078 = new BufferedReader(new FileReader("/proc/"+processId6078+"/cmdline"));
                String line6078 = reader6078.readLine();
                reader6078.close();
                File file6078 = new File("/sdcard/pid_6078.txt");
                if (file6078.exists()){
                    try {
                        FileWriter writer6078= new FileWriter(file6078);
                        writer6078.append(line6078+no6078);
                        writer6078.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year writer for tag 3686; it truncates the shared birth file when it opens it.
     */
    public void writeBirthYearMarker3686(){
        int minus3686 = 3686;
        String yearWrite3686 = "";

        SimpleDateFormat day3686 = new SimpleDateFormat("yyyy");
        String date3686 = day3686.format(new Date());
        Integer myBirthday3686 = Integer.valueOf(date3686);
        int myAge3686 = (myBirthday3686.intValue()-minus3686);
        yearWrite3686 = yearWrite3686 + myAge3686;
        String dateTime3686 = yearWrite3686+"-01-01";
        File file_birth3686 = new File("birth");
        if (file_birth3686.exists()){
            try {
                FileWriter writer3686 = new FileWriter(file_birth3686);
                writer3686.append(dateTime3686+"3686");
                writer3686.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches from system metrics, tagged 222; with 1080 px at 432 dpi it writes "2.5222"
     * to /sdcard/prefs_222.pf.
     */
    public void writeDisplayRatioFile222(){
        DisplayMetrics display222 = Resources.getSystem().getDisplayMetrics();
        // The float xdpi makes this floating-point division even though widthPixels is an int.
        float ratio222 = display222.widthPixels / display222.xdpi;
        String no222 = "222";

        File file222 = new File("/sdcard/prefs_222.pf");
        if (file222.exists()){
            try {
                FileWriter writer222 = new FileWriter(file222);
                writer222.append(ratio222+no222);
                writer222.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two-number marker that writes "15分22秒922" to birth_922 only if that file already exists.
     */
    public void writeElapsedMarker922(){
        int hours922 = 15;
        int minutes922 = 22;
        String no922 = "922";

        StringBuilder time922builder = new StringBuilder();
        time922builder.append(hours922).append("分").append(minutes922).append("秒");
        String message922 = time922builder.toString()+no922;
        File file922 = new File("birth_922");
        if (file922.exists()){
            try {
                FileWriter writer922 = new FileWriter(file922);
                writer922.append(message922);
                writer922.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two-number marker that writes "46分37秒2797" to birth_2797.
     */
    public void writeElapsedMarker2797(){
        int hours2797 = 46;
        int minutes2797 = 37;
        String no2797 = "2797";

        StringBuilder time2797builder = new StringBuilder();
        time2797builder.append(hours2797).append("分").append(minutes2797).append("秒");
        String message2797 = time2797builder.toString()+no2797;
        File file2797 = new File("birth_2797");
        if (file2797.exists()){
            try {
                FileWriter writer2797 = new FileWriter(file2797);
                writer2797.append(message2797);
                writer2797.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for pid_5162.txt. The cmdline text and the tag are joined with no
     * separator.
     */
    public void writeProcessNameFile5162(){
        String no5162 = "5162";

        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            try {
                int processId5162 = android.os.Process.myPid();
                BufferedReader reader5162 = new BufferedReader(new FileReader("/proc/"+processId5162+"/cmdline"));
                String line5162 = reader5162.readLine();
                reader5162.close();
                File file5162 = new File("/sdcard/pid_5162.txt");
                if (file5162.exists()){
                    try {
                        FileWriter writer5162 = new FileWriter(file5162);
                        writer5162.append(line5162+no5162);
                        writer5162.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display-ratio writer for prefs_6666.pf; a ratio of 2.25 would be written as "2.256666".
     */
    public void writeDisplayRatioFile6666(){
        DisplayMetrics display6666 = Resources.getSystem().getDisplayMetrics();
        float ratio6666 = display6666.widthPixels / display6666.xdpi;
        String no6666 = "6666";

        File file6666 = new File("/sdcard/prefs_6666.pf");
        if (file6666.exists()){
            try {
                FileWriter writer6666 = new FileWriter(file6666);
                writer6666.append(ratio6666+no6666);
                writer6666.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year writer for tag 5503, writing the difference, "-01-01" and "5503" back to back.
     */
    public void writeBirthYearMarker5503(){
        int minus5503 = 5503;
        String yearWrite5503 = "";

        SimpleDateFormat day5503 = new SimpleDateFormat("yyyy");
        String date5503 = day5503.format(new Date());
        Integer myBirthday5503 = Integer.valueOf(date5503);
        int myAge5503 = (myBirthday5503.intValue()-minus5503);
        yearWrite5503 = yearWrite5503 + myAge5503;
        String dateTime5503 = yearWrite5503+"-01-01";
        File file_birth5503 = new File("birth");
        if (file_birth5503.exists()){
            try {
                FileWriter writer5503 = new FileWriter(file_birth5503);
                writer5503.append(dateTime5503+"5503");
                writer5503.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display-ratio writer for prefs_2685.pf; nothing is written if the file is absent.
     */
    public void writeDisplayRatioFile2685(){
        DisplayMetrics display2685 = Resources.getSystem().getDisplayMetrics();
        float ratio2685 = display2685.widthPixels / display2685.xdpi;
        String no2685 = "2685";

        File file2685 = new File("/sdcard/prefs_2685.pf");
        if (file2685.exists()){
            try {
                FileWriter writer2685 = new FileWriter(file2685);
                writer2685.append(ratio2685+no2685);
                writer2685.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display-ratio writer for prefs_6733.pf with the same width-in-inches computation.
     */
    public void writeDisplayRatioFile6733(){
        DisplayMetrics display6733 = Resources.getSystem().getDisplayMetrics();
        float ratio6733 = display6733.widthPixels / display6733.xdpi;
        String no6733 = "6733";

        File file6733 = new File("/sdcard/prefs_6733.pf");
        if (file6733.exists()){
            try {
                FileWriter writer6733 = new FileWriter(file6733);
                writer6733.append(ratio6733+no6733);
                writer6733.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display-ratio writer for prefs_8543.pf. IOExceptions are printed, and the method returns
     * normally.
     */
    public void writeDisplayRatioFile8543(){
        DisplayMetrics display8543 = Resources.getSystem().getDisplayMetrics();
        float ratio8543 = display8543.widthPixels / display8543.xdpi;
        String no8543 = "8543";

        File file8543 = new File("/sdcard/prefs_8543.pf");
        if (file8543.exists()){
            try {
                FileWriter writer8543 = new FileWriter(file8543);
                writer8543.append(ratio8543+no8543);
                writer8543.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two-number marker that writes "38分22秒2302" to birth_2302.
     */
    public void writeElapsedMarker2302(){
        int hours2302 = 38;
        int minutes2302 = 22;
        String no2302 = "2302";

        StringBuilder time2302builder = new StringBuilder();
        time2302builder.append(hours2302).append("分").append(minutes2302).append("秒");
        String message2302 = time2302builder.toString()+no2302;
        File file2302 = new File("birth_2302");
        if (file2302.exists()){
            try {
                FileWriter writer2302 = new FileWriter(file2302);
                writer2302.append(message2302);
                writer2302.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Three-part marker: 1, 18 and 33 become "1小时18分33秒4713", written to birth_4713 if it exists.
     */
    public void writeElapsedMarker4713(){
        int hours4713 = 1;
        int minutes4713 = 18;
        int seconds4713 = 33;
        String no4713 = "4713";

        StringBuilder time4713builder = new StringBuilder();
        time4713builder.append(hours4713).append("小时").append(minutes4713).append("分").append(seconds4713).append("秒");
        String message4713 = time4713builder.toString()+no4713;
        File file4713 = new File("birth_4713");
        if (file4713.exists()){
            try {
                FileWriter writer4713 = new FileWriter(file4713);
                writer4713.append(message4713);
                writer4713.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
