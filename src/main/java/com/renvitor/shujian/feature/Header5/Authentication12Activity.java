/*
 * Holds an Activity whose onCreate only inflates its layout, plus independent public methods that
 * each build one short text value and write it to a fixed file, but only when that file already
 * exists. Three kinds of value are built: a date string from the current year minus a per-method
 * constant, a fixed hours-minutes-seconds string, and the screen width in inches from system
 * display metrics. One method reads the process name instead. Each method suffixes its text with
 * its own numeric constant, which also names the target file for the elapsed-time and prefs
 * variants. The methods share no fields and may run in any order, but all the birth-year methods
 * target the same relative "birth" file, so a later call replaces what an earlier one left.
 */
package com.renvitor.shujian.feature.Header5;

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

/**
 * Activity with no fields; every method creates its own formatter, file handle and writer per
 * call, so none depends on another having run first.
 */
public class Authentication12Activity extends Activity {

    public void writeBirthYear() {
        // write birth date to the "birth" file
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date d = new Date();
        // The formatted year text is parsed back to an int and 4580 is subtracted, so for a
        // formatted year Y the result is Y - 4580, which turns negative and prints with a leading
        // minus sign whenever Y is below 4580.
        int birthYear = Integer.valueOf(sdf.format(d))-4580;
        String birth = birthYear+"-01-01";
        // A relative path, so it resolves against the process working directory rather than any
        // fixed folder.
        File f = new File("birth");
        // Nothing is created here: when the file is missing the method returns without writing.
        if(f.exists()){
            try {
                // FileWriter opened without the append flag truncates the existing file, so the
                // append on the next line starts from empty content.
                FileWriter fw = new FileWriter(f);
                // The constant is glued on as text right after the day, giving the shape
                // "<year>-01-014580" with no separator.
                fw.append(birth+"4580");
                fw.close();
            } catch (IOException e) {
                // Open or write failures are only printed; the caller never sees the exception.
                e.printStackTrace();
            }
        }

    }

    public void writeElapsedTime() {
        // write elapsed time to the birth_<n> file
        String elapsedTime = "2"+"小时"+16+"分"+30+"秒";
        // The int is concatenated into the name, so the file is birth_8190 relative to the working
        // directory.
        File f = new File("birth_"+8190);
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                // Output is the duration followed directly by the constant, e.g. 2小时16分30秒8190.
                fw.append(elapsedTime+8190);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void recordBirthYear() {
        // write birth date to the "birth" file
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date d = new Date();
        // Same derivation as writeBirthYear with 967 subtracted, so the year is Y - 967 for a
        // formatted year Y.
        int birthYear = Integer.valueOf(sdf.format(d))-967;
        String birth = birthYear+"-01-01";
        File f = new File("birth");
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birth+"967");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void logElapsedTime() {
        // write elapsed time to the birth_<n> file
        String elapsedTime = "2"+"小时"+41+"分"+9+"秒";
        File f = new File("birth_"+9669);
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(elapsedTime+9669);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void dumpBirthYear() {
        // write birth date to the "birth" file
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date d = new Date();
        // Subtracts 3677 from the formatted year and writes to the same "birth" file, replacing
        // any earlier birth-year output.
        int birthYear = Integer.valueOf(sdf.format(d))-3677;
        String birth = birthYear+"-01-01";
        File f = new File("birth");
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birth+"3677");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void logScreenDensity() {
        // write screen width in inches to /sdcard/prefs_<n>.pf
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division runs in float and yields
        // physical width in inches; e.g. 1080 px at 400 dpi gives 2.7.
        float density = dm.widthPixels / dm.xdpi;
        // An absolute path on shared storage; if the file is absent or exists() cannot see it,
        // nothing is written.
        File f = new File("/sdcard/"+"prefs_2354"+".pf");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                // The float prints in its string form with the constant appended, so 2.7 becomes
                // "2.72354".
                fw.append(density+"2354");
                fw.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void exportBirthYear() {
        // write birth date to the "birth" file
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date d = new Date();
        // Subtracts 9610; the year text is built the same way as in the other birth-year methods.
        int birthYear = Integer.valueOf(sdf.format(d))-9610;
        String birth = birthYear+"-01-01";
        File f = new File("birth");
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birth+"9610");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void recordElapsedTime() {
        // write elapsed time to the birth_<n> file
        String elapsedTime = "1"+"小时"+40+"分"+56+"秒";
        File f = new File("birth_"+6056);
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(elapsedTime+6056);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void dumpElapsedTime() {
        // write elapsed time to the birth_<n> file
        String elapsedTime = "2"+"小时"+30+"分"+20+"秒";
        File f = new File("birth_"+9020);
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(elapsedTime+9020);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void exportElapsedTime() {
        // write elapsed time to the birth_<n> file
        String elapsedTime = ""+8+"分"+57+"秒";
        File f = new File("birth_"+537);
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(elapsedTime+537);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void writeUptimeStamp() {
        // write elapsed time to the birth_<n> file
        String uptimestamp = ""+22+"分"+38+"秒";
        File f = new File("birth_"+1358);
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(uptimestamp+1358);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void saveUptimeStamp() {
        // write elapsed time to the birth_<n> file
        String uptimestamp = "1"+"小时"+23+"分"+37+"秒";
        File f = new File("birth_"+5017);
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(uptimestamp+5017);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void saveBirthYear() {
        // write birth date to the "birth" file
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date d = new Date();
        // Subtracts 3780 from the formatted year.
        int birthYear = Integer.valueOf(sdf.format(d))-3780;
        String birth = birthYear+"-01-01";
        File f = new File("birth");
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birth+"3780");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void saveElapsedTime() {
        // write elapsed time to the birth_<n> file
        String elapsedTime = ""+27+"分"+23+"秒";
        File f = new File("birth_"+1643);
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(elapsedTime+1643);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void storeElapsedTime() {
        // write elapsed time to the birth_<n> file
        String elapsedTime = "1"+"小时"+56+"分"+8+"秒";
        File f = new File("birth_"+6968);
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(elapsedTime+6968);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void writeScreenDensity() {
        // write screen width in inches to /sdcard/prefs_<n>.pf
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Same float width-in-inches computation as logScreenDensity, written with 8728 appended
        // to prefs_8728.pf.
        float density = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/"+"prefs_8728"+".pf");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(density+"8728");
                fw.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void writeProcessName() {
        // below API 28, write the current process name to /sdcard/pid_<n>.txt
        // Application.getProcessName() is only available from API 28 (Android 9.0)
        String processName;
        // From API 28 the name comes from Application.getProcessName() and is only kept in a
        // local; this branch writes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The cmdline file records the name of the current process
                String cmdline = "/proc/" + pid + "/cmdline";
                // read the first line from cmdline
                BufferedReader br = new BufferedReader(new FileReader(cmdline));
                // readLine returns the text up to the first line break or end of stream, or null
                // if the file is empty; a null concatenates as the text "null".
                processName = br.readLine();
                br.close();
                File f = new File("/sdcard/"+"pid_269"+".txt");
                if (f.exists()) {
                    try {
                        FileWriter fw = new FileWriter(f);
                        // Writes the process name followed directly by 269, with no separator.
                        fw.append(processName + 269 + "");
                        fw.close();
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Also catches a failure opening the cmdline file, since FileNotFoundException is
                // an IOException; then no write is attempted.
                e.printStackTrace();
            }
        }

    }

    public void storeBirthYear() {
        // write birth date to the "birth" file
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date d = new Date();
        // Subtracts 3775 from the formatted year.
        int birthYear = Integer.valueOf(sdf.format(d))-3775;
        String birth = birthYear+"-01-01";
        File f = new File("birth");
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birth+"3775");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void saveScreenDensity() {
        // write screen width in inches to /sdcard/prefs_<n>.pf
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Same width-in-inches value, written to prefs_1529.pf with 1529 appended.
        float density = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/"+"prefs_1529"+".pf");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(density+"1529");
                fw.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void logBirthYear() {
        // write birth date to the "birth" file
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date d = new Date();
        // Subtracts 8323 from the formatted year and writes to the shared "birth" file.
        int birthYear = Integer.valueOf(sdf.format(d))-8323;
        String birth = birthYear+"-01-01";
        File f = new File("birth");
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birth+"8323");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate only sets the layout and calls none of the other methods in this class.
        setContentView(LayoutIds.activityAuthentication12);
    }
}
