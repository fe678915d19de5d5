/*
 * Port2Activity shows a fixed layout when it is created and offers public methods that each build
 * a short text record and write it into a file, but only if that file already exists. The records
 * come in four shapes: a fixed elapsed-time string, the current formatted year minus a constant
 * followed by "-01-01", the screen width in inches from system display metrics, and this process's
 * command line read from /proc on releases below API 28. Each method adds its own numeric tag to
 * the end of its text. onCreate calls none of these methods, so when and in what order they run is
 * up to outside callers. The birth-year methods all open the same relative file "birth", so each
 * call truncates whatever an earlier call left there.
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

public class Port2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id comes from the LayoutIds constants; none of the writer methods below read
        // or change the views this inflates.
        setContentView(LayoutIds.activityPort2);
    }

    /**
     * Builds a fixed elapsed-time string from two constants and writes it to the relative file
     * birth_981; with 16 and 21 the text becomes "16分21秒981", with a unit label after each number
     * and the tag directly after the last label.
     */
    public void writeElapsedMarker981(){
        int hours981 = 16;
        int minutes981 = 21;
        String no981 = "981";

        StringBuilder time981builder = new StringBuilder();
        time981builder.append(hours981).append("分").append(minutes981).append("秒");
        String message981 = time981builder.toString()+no981;
        // The path is relative, so it resolves against the process's current working directory.
        // The exists check means the method never creates the file and does nothing when the file
        // is absent.
        File file981 = new File("birth_981");
        if (file981.exists()){
            try {
                // FileWriter opened without the append flag truncates the file first, so the
                // append call writes into an empty file rather than after earlier content.
                FileWriter writer981 = new FileWriter(file981);
                writer981.append(message981);
                writer981.close();
            } catch (IOException e) {
                // Open and write failures are only printed; the method returns normally either way
                // and the caller gets no signal.
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the physical screen width in inches from system-wide display metrics and writes it,
     * tagged "2313", to /sdcard/prefs_2313.pf if that file exists.
     */
    public void writeDisplayRatioFile2313(){
        // Resources.getSystem() supplies device-wide metrics rather than metrics tied to this
        // activity's own resources.
        DisplayMetrics display2313 = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so the division is done in floating point;
        // for example 1080 px at 432 dpi gives 2.5.
        float ratio2313 = display2313.widthPixels / display2313.xdpi;
        String no2313 = "2313";

        File file2313 = new File("/sdcard/prefs_2313.pf");
        if (file2313.exists()){
            try {
                FileWriter writer2313 = new FileWriter(file2313);
                // A float plus a String concatenates, so a ratio of 2.5 is written as "2.52313",
                // with no separator between the number and the tag.
                writer2313.append(ratio2313+no2313);
                writer2313.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as the other display-ratio writers; only the tag 9751 and the target file
     * prefs_9751.pf differ, so a ratio of 2.5 is written as "2.59751".
     */
    public void writeDisplayRatioFile9751(){
        DisplayMetrics display9751 = Resources.getSystem().getDisplayMetrics();
        float ratio9751 = display9751.widthPixels / display9751.xdpi;
        String no9751 = "9751";

        File file9751 = new File("/sdcard/prefs_9751.pf");
        if (file9751.exists()){
            try {
                FileWriter writer9751 = new FileWriter(file9751);
                writer9751.append(ratio9751+no9751);
                writer9751.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes this process's command line, tagged "5204", to /sdcard/pid_5204.txt, but only below
     * API 28. On API 28 and above, the branch calls Application.getProcessName and has no file
     * step.
     */
    public void writeProcessNameFile5204(){
        String no5204 = "5204";

        // Application.getProcessName is a static method added in API 28, so this version check
        // keeps older releases from calling it.
        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            try {
                int processId5204 = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds a process's argument list. Using the pid from myPid
                // makes this path name the current process's own entry.
                BufferedReader reader5204 = new BufferedReader(new FileReader("/proc/"+processId5204+"/cmdline"));
                // readLine returns the text up to the first line break, or null if the file is
                // empty. A null result is written as the text "null5204".
                String line5204 = reader5204.readLine();
                reader5204.close();
                File file5204 = new File("/sdcard/pid_5204.txt");
                // The target file is checked only after the cmdline read succeeds, so a failed
                // read skips the write entirely.
                if (file5204.exists()){
                    try {
                        FileWriter writer5204 = new FileWriter(file5204);
                        writer5204.append(line5204+no5204);
                        writer5204.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // The outer catch covers opening and reading the cmdline file; the inner catch
                // covers only the write to the target file.
                e.printStackTrace();
            }
        }
    }

    /**
     * Two-number elapsed marker: 37 and 47 become "37分47秒2267", written to birth_2267 only if that
     * file already exists.
     */
    public void writeElapsedMarker2267(){
        int hours2267 = 37;
        int minutes2267 = 47;
        String no2267 = "2267";

        StringBuilder time2267builder = new StringBuilder();
        time2267builder.append(hours2267).append("分").append(minutes2267).append("秒");
        String message2267 = time2267builder.toString()+no2267;
        File file2267 = new File("birth_2267");
        if (file2267.exists()){
            try {
                FileWriter writer2267 = new FileWriter(file2267);
                writer2267.append(message2267);
                writer2267.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Three-part variant in which hours, minutes and seconds each get a unit label, so 2, 29 and
     * 11 produce "2小时29分11秒8951" in birth_8951.
     */
    public void writeElapsedMarker8951(){
        int hours8951 = 2;
        int minutes8951 = 29;
        int seconds8951 = 11;
        String no8951 = "8951";

        StringBuilder time8951builder = new StringBuilder();
        time8951builder.append(hours8951).append("小时").append(minutes8951).append("分").append(seconds8951).append("秒");
        String message8951 = time8951builder.toString()+no8951;
        File file8951 = new File("birth_8951");
        if (file8951.exists()){
            try {
                FileWriter writer8951 = new FileWriter(file8951);
                writer8951.append(message8951);
                writer8951.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 5200 from the current formatted year and writes the result as a first-of-January
     * date, followed by the tag "5200", to the shared relative file birth.
     */
    public void writeBirthYearMarker5200(){
        int minus5200 = 5200;
        String yearWrite5200 = "";

        // The pattern contains only year letters, so the formatted string is digits that
        // Integer.valueOf can parse. The formatter uses the default locale and time zone.
        SimpleDateFormat day5200 = new SimpleDateFormat("yyyy");
        String date5200 = day5200.format(new Date());
        Integer myBirthday5200 = Integer.valueOf(date5200);
        // A formatted year below 5200 makes the difference negative, so the text starts with a
        // minus sign. The written text is the difference, then "-01-01", then "5200", with nothing
        // between the day and the tag.
        int myAge5200 = (myBirthday5200.intValue()-minus5200);
        yearWrite5200 = yearWrite5200 + myAge5200;
        String dateTime5200 = yearWrite5200+"-01-01";
        // Every birth-year method in this class and in Stack1Activity opens this same relative
        // file. Because the FileWriter truncates on open, each call wipes what an earlier call
        // wrote.
        File file_birth5200 = new File("birth");
        if (file_birth5200.exists()){
            try {
                FileWriter writer5200 = new FileWriter(file_birth5200);
                writer5200.append(dateTime5200+"5200");
                writer5200.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Identical to the other birth-year writers except that it subtracts 1948 and tags the text
     * "1948".
     */
    public void writeBirthYearMarker1948(){
        int minus1948 = 1948;
        String yearWrite1948 = "";

        SimpleDateFormat day1948 = new SimpleDateFormat("yyyy");
        String date1948 = day1948.format(new Date());
        // If the formatted year is not plain digits, Integer.valueOf throws NumberFormatException,
        // which is not an IOException, so the catch below does not handle it.
        Integer myBirthday1948 = Integer.valueOf(date1948);
        int myAge1948 = (myBirthday1948.intValue()-minus1948);
        yearWrite1948 = yearWrite1948 + myAge1948;
        String dateTime1948 = yearWrite1948+"-01-01";
        File file_birth1948 = new File("birth");
        if (file_birth1948.exists()){
            try {
                FileWriter writer1948 = new FileWriter(file_birth1948);
                writer1948.append(dateTime1948+"1948");
                writer1948.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display-ratio writer for prefs_7861.pf with tag 7861; every ratio writer computes the same
     * width-in-inches value.
     */
    public void writeDisplayRatioFile7861(){
        DisplayMetrics display7861 = Resources.getSystem().getDisplayMetrics();
        float ratio7861 = display7861.widthPixels / display7861.xdpi;
        String no7861 = "7861";

        File file7861 = new File("/sdcard/prefs_7861.pf");
        if (file7861.exists()){
            try {
                FileWriter writer7861 = new FileWriter(file7861);
                writer7861.append(ratio7861+no7861);
                writer7861.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tag 4079 variant; a device reporting 720 px at 320 dpi would write "2.254079".
     */
    public void writeDisplayRatioFile4079(){
        DisplayMetrics display4079 = Resources.getSystem().getDisplayMetrics();
        float ratio4079 = display4079.widthPixels / display4079.xdpi;
        String no4079 = "4079";

        File file4079 = new File("/sdcard/prefs_4079.pf");
        if (file4079.exists()){
            try {
                FileWriter writer4079 = new FileWriter(file4079);
                writer4079.append(ratio4079+no4079);
                writer4079.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Three-part elapsed marker: 1, 35 and 18 become "1小时35分18秒5718", written to birth_5718 if
     * that file exists.
     */
    public void writeElapsedMarker5718(){
        int hours5718 = 1;
        int minutes5718 = 35;
        int seconds5718 = 18;
        String no5718 = "5718";

        StringBuilder time5718builder = new StringBuilder();
        time5718builder.append(hours5718).append("小时").append(minutes5718).append("分").append(seconds5718).append("秒");
        String message5718 = time5718builder.toString()+no5718;
        File file5718 = new File("birth_5718");
        if (file5718.exists()){
            try {
                FileWriter writer5718 = new FileWriter(file5718);
                writer5718.append(message5718);
                writer5718.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display-ratio writer for /sdcard/prefs_7557.pf; it writes nothing unless that file already
     * exists.
     */
    public void writeDisplayRatioFile7557(){
        DisplayMetrics display7557 = Resources.getSystem().getDisplayMetrics();
        float ratio7557 = display7557.widthPixels / display7557.xdpi;
        String no7557 = "7557";

        File file7557 = new File("/sdcard/prefs_7557.pf");
        if (file7557.exists()){
            try {
                FileWriter writer7557 = new FileWriter(file7557);
                writer7557.append(ratio7557+no7557);
                writer7557.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for pid_287.txt with tag 287; on API 28 and above it never touches the
     * file.
     */
    public void writeProcessNameFile287(){
        String no287 = "287";

        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            try {
                int processId287 = android.os.Process.myPid();
                // The reader is opened inside the try block, so a missing or unreadable /proc
                // entry ends in the outer catch and the target file is never opened.
                BufferedReader reader287 = new BufferedReader(new FileReader("/proc/"+processId287+"/cmdline"));
                String line287 = reader287.readLine();
                reader287.close();
                File file287 = new File("/sdcard/pid_287.txt");
                if (file287.exists()){
                    try {
                        FileWriter writer287 = new FileWriter(file287);
                        writer287.append(line287+no287);
                        writer287.close();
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
     * Birth-year writer that subtracts 8459; for any formatted year below 8459 the written year is
     * negative and starts with "-".
     */
    public void writeBirthYearMarker8459(){
        int minus8459 = 8459;
        String yearWrite8459 = "";

        SimpleDateFormat day8459 = new SimpleDateFormat("yyyy");
        String date8459 = day8459.format(new Date());
        Integer myBirthday8459 = Integer.valueOf(date8459);
        int myAge8459 = (myBirthday8459.intValue()-minus8459);
        yearWrite8459 = yearWrite8459 + myAge8459;
        String dateTime8459 = yearWrite8459+"-01-01";
        File file_birth8459 = new File("birth");
        if (file_birth8459.exists()){
            try {
                FileWriter writer8459 = new FileWriter(file_birth8459);
                writer8459.append(dateTime8459+"8459");
                writer8459.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer that targets /sdcard/pid_1675.txt with tag 1675.
     */
    public void writeProcessNameFile1675(){
        String no1675 = "1675";

        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            try {
                int processId1675 = android.os.Process.myPid();
                BufferedReader reader1675 = new BufferedReader(new FileReader("/proc/"+processId1675+"/cmdline"));
                String line1675 = reader1675.readLine();
                reader1675.close();
                File file1675 = new File("/sdcard/pid_1675.txt");
                if (file1675.exists()){
                    try {
                        FileWriter writer1675 = new FileWriter(file1675);
                        writer1675.append(line1675+no1675);
                        writer1675.close();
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
     * Birth-year writer for tag 3619. Like the others, it truncates the shared birth file when it
     * opens it.
     */
    public void writeBirthYearMarker3619(){
        int minus3619 = 3619;
        String yearWrite3619 = "";

        SimpleDateFormat day3619 = new SimpleDateFormat("yyyy");
        String date3619 = day3619.format(new Date());
        Integer myBirthday3619 = Integer.valueOf(date3619);
        int myAge3619 = (myBirthday3619.intValue()-minus3619);
        yearWrite3619 = yearWrite3619 + myAge3619;
        String dateTime3619 = yearWrite3619+"-01-01";
        File file_birth3619 = new File("birth");
        if (file_birth3619.exists()){
            try {
                FileWriter writer3619 = new FileWriter(file_birth3619);
                writer3619.append(dateTime3619+"3619");
                writer3619.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_3353.txt; the cmdline text and the tag are written back
     * to back.
     */
    public void writeProcessNameFile3353(){
        String no3353 = "3353";

        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            try {
                int processId3353 = android.os.Process.myPid();
                BufferedReader reader3353 = new BufferedReader(new FileReader("/proc/"+processId3353+"/cmdline"));
                String line3353 = reader3353.readLine();
                reader3353.close();
                File file3353 = new File("/sdcard/pid_3353.txt");
                if (file3353.exists()){
                    try {
                        FileWriter writer3353 = new FileWriter(file3353);
                        writer3353.append(line3353+no3353);
                        writer3353.close();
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
     * Birth-year writer that subtracts 8819 and tags the text "8819".
     */
    public void writeBirthYearMarker8819(){
        int minus8819 = 8819;
        String yearWrite8819 = "";

        SimpleDateFormat day8819 = new SimpleDateFormat("yyyy");
        String date8819 = day8819.format(new Date());
        Integer myBirthday8819 = Integer.valueOf(date8819);
        int myAge8819 = (myBirthday8819.intValue()-minus8819);
        yearWrite8819 = yearWrite8819 + myAge8819;
        String dateTime8819 = yearWrite8819+"-01-01";
        File file_birth8819 = new File("birth");
        if (file_birth8819.exists()){
            try {
                FileWriter writer8819 = new FileWriter(file_birth8819);
                writer8819.append(dateTime8819+"8819");
                writer8819.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces "1小时2分47秒3767". Single-digit values are not zero-padded, because
     * StringBuilder.append(int) writes the plain decimal.
     */
    public void writeElapsedMarker3767(){
        int hours3767 = 1;
        int minutes3767 = 2;
        int seconds3767 = 47;
        String no3767 = "3767";

        StringBuilder time3767builder = new StringBuilder();
        time3767builder.append(hours3767).append("小时").append(minutes3767).append("分").append(seconds3767).append("秒");
        String message3767 = time3767builder.toString()+no3767;
        File file3767 = new File("birth_3767");
        if (file3767.exists()){
            try {
                FileWriter writer3767 = new FileWriter(file3767);
                writer3767.append(message3767);
                writer3767.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer whose target is pid_9362.txt. The local named file1675 here does not
     * point at the file used by writeProcessNameFile1675.
     */
    public void writeProcessNameFile9362(){
        String no9362 = "9362";

        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            try {
                int processId9362 = android.os.Process.myPid();
                BufferedReader reader9362 = new BufferedReader(new FileReader("/proc/"+processId9362+"/cmdline"));
                String line9362 = reader9362.readLine();
                reader9362.close();
                File file1675 = new File("/sdcard/pid_9362.txt");
                if (file1675.exists()){
                    try {
                        FileWriter writer9362 = new FileWriter(file1675);
                        writer9362.append(line9362+no9362);
                        writer9362.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
