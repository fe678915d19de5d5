/*
 * An Activity whose onCreate only inflates the layout LayoutIds.activityV27. The other public
 * methods each build one string and write it over a file only if that file already exists. The
 * sources are the system display width in inches, the process name on pre-P devices, a year offset
 * from the current year, or fixed minute and second literals. No fields are shared, so the methods
 * are independent and order-free. Every write failure is printed and swallowed.
 */
package com.renvitor.shujian.feature.Args17;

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
 * Declares no fields. All work happens in locals, so methods can be called on any instance,
 * repeatedly, with the same effect.
 */
public class V27Activity extends Activity {
    /**
     * On Android P and above the name comes from Application.getProcessName and nothing is
     * written. Below P the name is read from /proc and written out.
     */
    public void writeProcessInfo1() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            String processName = Application.getProcessName();
        }
        else {
            try {
                int pid = android.os.Process.myPid();
                // Opens the calling process's own cmdline entry, chosen by the pid from
                // Process.myPid.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                // Returns text up to the first newline, or null for an empty file. NUL argument
                // separators are kept inside the string.
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8966.txt");
                // Only an existing file is overwritten. A missing one is left absent.
                if(file.exists()){
                    try {
                        // Opening without the append flag truncates the file before the write.
                        FileWriter writer = new FileWriter(file);
                        // A null name becomes the text "null", giving "null8966".
                        writer.append(processName+"8966");
                        writer.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches failures opening or reading cmdline. The inner catch handles only the
                // write.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessInfo1, with target pid_1582.txt and suffix 1582.
     */
    public void writeProcessInfo2() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            String processName = Application.getProcessName();
        }
        else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1582.txt");
                if(file.exists()){
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName+"1582");
                        writer.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenDensityPrefs4() {
        // Uses system-wide metrics from Resources.getSystem(), not this activity's resources.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // int divided by float is floating-point division, so 720 pixels at 320 dpi yields 2.25,
        // the width in inches.
        float density = metrics.widthPixels/metrics.xdpi;;
        File file = new File("/sdcard/prefs_2355.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // Written as the float text followed by 2355, for example "2.252355".
                writer.append(density+"2355");
                writer.close();

            } catch (IOException e) {
                // Printed only. The caller cannot tell whether the file was written.
                e.printStackTrace();
            }
        }
    }

    /**
     * Built from literals only, so every call yields the same value and no clock is read.
     */
    public void writeUptimeHms2() {
        // Each int is next to a string, so the parts concatenate to "35分21秒" instead of being
        // summed.
        String value = 35+"分"+21+"秒";
        // A relative path, resolved by java.io.File against the process working directory.
        File file = new File("birth_2121");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(value+"2121");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width writer for prefs_6036.pf with suffix 6036.
     */
    public void writeScreenDensityPrefs5() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels/metrics.xdpi;;
        File file = new File("/sdcard/prefs_6036.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density+"6036");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeHms3() {
        // Gives "13分20秒". The three-digit suffix 800 is then appended, making "13分20秒800".
        String value = 13+"分"+20+"秒";
        File file = new File("birth_800");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(value+"800");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width writer for prefs_8444.pf with suffix 8444.
     */
    public void writeScreenDensityPrefs6() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels/metrics.xdpi;;
        File file = new File("/sdcard/prefs_8444.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density+"8444");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With suffix 836, a width of 2.25 is written as "2.25836". The suffix length is the only way
     * to separate the two parts.
     */
    public void writeScreenDensityPrefs7() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels/metrics.xdpi;;
        File file = new File("/sdcard/prefs_836.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density+"836");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeHms4() {
        // Single-digit minutes are not padded, giving "5分59秒" and then "5分59秒359".
        String value = 5+"分"+59+"秒";
        File file = new File("birth_359");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(value+"359");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeHms5() {
        // Hours form with three parts, "2小时45分50秒", followed by the suffix 9950.
        String value = 2+"小时"+45+"分"+50+"秒";
        File file = new File("birth_9950");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(value+"9950");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeSeconds() {
        // Seconds only, so the text is "24秒24". The suffix equals the literal number, which here
        // happens to repeat it.
        String value = 24+"秒";
        File file = new File("birth_24");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(value+"24");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYear2() {
        // Parses the current year formatted by SimpleDateFormat in the default locale and time
        // zone, then subtracts 5116.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // For any current four-digit year below 5116 the result is negative, so the text begins
        // with a minus sign.
        String year = (Integer.valueOf(sdf1.format(date)) - 5116)+"";
        // Month and day are always the literal -01-01.
        String birthDay = year+"-01-01";
        // Both writeBirthYear methods target the relative name birth, so the later call overwrites
        // the earlier one's text.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDay+"5116");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width writer for prefs_4356.pf with suffix 4356. Same arithmetic as the other width writers.
     */
    public void writeScreenDensityPrefs1() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels/metrics.xdpi;;
        File file = new File("/sdcard/prefs_4356.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density+"4356");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessInfo1, with target pid_3422.txt and suffix 3422.
     */
    public void writeProcessInfo3() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            String processName = Application.getProcessName();
        }
        else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3422.txt");
                if(file.exists()){
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName+"3422");
                        writer.close();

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
     * Same flow as writeProcessInfo1, with target pid_5266.txt and suffix 5266.
     */
    public void writeProcessInfo4() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            String processName = Application.getProcessName();
        }
        else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5266.txt");
                if(file.exists()){
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName+"5266");
                        writer.close();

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
     * Subtracts 8801 from the current year, so the result is negative for any year below it. The
     * suffix 8801 is appended after -01-01.
     */
    public void writeBirthYear1() {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String year = (Integer.valueOf(sdf1.format(date)) - 8801)+"";
        String birthDay = year+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDay+"8801");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeHms1() {
        // Written as "2小时37分38秒9458", with no separator between the seconds unit and the suffix.
        String value = 2+"小时"+37+"分"+38+"秒";
        File file = new File("birth_9458");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(value+"9458");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width writer for prefs_2759.pf with suffix 2759.
     */
    public void writeScreenDensityPrefs2() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels/metrics.xdpi;;
        File file = new File("/sdcard/prefs_2759.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density+"2759");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width writer for prefs_7714.pf with suffix 7714.
     */
    public void writeScreenDensityPrefs3() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels/metrics.xdpi;;
        File file = new File("/sdcard/prefs_7714.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density+"7714");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessInfo1, with target pid_135.txt and the three-digit suffix 135.
     */
    public void writeProcessInfo5() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            String processName = Application.getProcessName();
        }
        else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_135.txt");
                if(file.exists()){
                    try {
                        FileWriter writer = new FileWriter(file);
                        // Gives the process name directly followed by 135, or "null135" when
                        // cmdline is empty.
                        writer.append(processName+"135");
                        writer.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must precede setContentView. Activity throws SuperNotCalledException if a subclass never
        // calls it.
        super.onCreate(savedInstanceState);
        // Sets the layout with id LayoutIds.activityV27 as the content. No views are looked up or
        // wired afterward.
        setContentView(LayoutIds.activityV27);
    }
}
