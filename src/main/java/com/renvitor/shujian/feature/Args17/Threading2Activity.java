/*
 * An Activity whose onCreate only inflates the layout LayoutIds.activityThreading2. Each other
 * public method stands alone. It builds one string from the system display metrics, the process
 * name, the current year or fixed numbers, appends a numeric suffix of its own, and writes the
 * result over a file only if that file already exists. The methods share no fields and keep no
 * state between calls, so they can be called in any order. The only ordering rule in the class is
 * the one inside onCreate.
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
 * Holds no fields. Every method works only on locals, the system Resources, the process id and the
 * filesystem, so separate instances never affect each other except through the files they write.
 */
public class Threading2Activity extends Activity {
    /**
     * Reads the system-wide display metrics from Resources.getSystem() rather than this activity's
     * resources, so the result does not follow the activity's own configuration.
     */
    public void writeScreenDensityPrefs1() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is done in floating point, not
        // integer division. It yields the physical width in inches: 1080 pixels at 400 dpi gives
        // 2.7.
        float density = metrics.widthPixels/metrics.xdpi;;
        File file = new File("/sdcard/prefs_4207.pf");
        // The file is never created here. When it is absent, nothing is written and no error is
        // raised.
        if (file.exists()) {
            try {
                // FileWriter opened without an append flag truncates the existing file, so earlier
                // content is replaced, not extended.
                FileWriter writer = new FileWriter(file);
                // The float is turned into text and the suffix follows directly, so 2.7 becomes
                // "2.74207". A reader has to know the suffix length to split the two parts.
                writer.append(density+"4207");
                writer.close();

            } catch (IOException e) {
                // A failure is only printed. The method returns normally and the caller gets no
                // signal.
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the source of the process name by API level: from Android P on, the platform call is
     * used; below it, the name is read from procfs.
     */
    public void writeProcessInfo1() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            // On this branch the name stays in a local and no file is written, so the /sdcard
            // target is used only on older devices.
            String processName = Application.getProcessName();
        }
        else {
            try {
                // The pid of the calling process selects its own /proc entry.
                int pid = android.os.Process.myPid();
                // readLine stops at a newline or at end of file. cmdline separates arguments with
                // NUL bytes, so any NULs stay inside the returned string.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9916.txt");
                // Checked after the read, so the procfs read happens even when the target file is
                // missing.
                if(file.exists()){
                    try {
                        FileWriter writer = new FileWriter(file);
                        // A null from readLine, as with an empty cmdline, is concatenated as the
                        // text "null", giving "null9916".
                        writer.append(processName+"9916");
                        writer.close();

                    } catch (IOException e) {
                        // This inner catch covers only opening and writing the target, so a failed
                        // write never reaches the outer handler.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // The outer catch gets failures opening or reading cmdline, including
                // FileNotFoundException, which is a subclass of IOException.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same two-branch flow as writeProcessInfo1. Only the target pid_8765.txt and the suffix 8765
     * differ.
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
                File file = new File("/sdcard/pid_8765.txt");
                if(file.exists()){
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName+"8765");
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
     * The value is built from literal numbers only. It is the same on every call and reads no
     * clock.
     */
    public void writeUptimeHms2() {
        // Each int sits next to a string, so Java concatenates instead of adding, giving "50分17秒"
        // with 分 and 秒 as minute and second units.
        String value = 50+"分"+17+"秒";
        // A relative path, resolved by java.io.File against the process working directory.
        File file = new File("birth_3017");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // The text written is "50分17秒3017".
                writer.append(value+"3017");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation as writeScreenDensityPrefs1. Only prefs_4396.pf and the suffix 4396
     * differ.
     */
    public void writeScreenDensityPrefs5() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels/metrics.xdpi;;
        File file = new File("/sdcard/prefs_4396.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density+"4396");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeHms3() {
        // Three literal parts give "1小时13分0秒". A zero part is still printed, not left out.
        String value = 1+"小时"+13+"分"+0+"秒";
        // The fixed relative name means every instance that calls this writes the same file.
        File file = new File("birth_4380");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(value+"4380");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeHms4() {
        // Gives "56分3秒". Single-digit seconds are not zero-padded, so the text length varies
        // between these methods.
        String value = 56+"分"+3+"秒";
        File file = new File("birth_3363");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(value+"3363");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a year-start string by subtracting the literal 2285 from the current year, as
     * SimpleDateFormat formats it in the default locale and time zone.
     */
    public void writeBirthYear4() {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // Integer.valueOf parses the formatted year. For any current four-digit year below 2285
        // the difference is negative, so the text starts with a minus sign.
        String year = (Integer.valueOf(sdf1.format(date)) - 2285)+"";
        // Month and day are always the literal -01-01, whatever the current date.
        String birthDay = year+"-01-01";
        // Every writeBirthYear method uses the relative name birth, so whichever runs last decides
        // the file content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // The suffix repeats the value that was subtracted.
                writer.append(birthDay+"2285");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the target prefs_3770.pf and the suffix 3770 set this apart from the other width
     * writers.
     */
    public void writeScreenDensityPrefs6() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels/metrics.xdpi;;
        File file = new File("/sdcard/prefs_3770.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density+"3770");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows writeProcessInfo1, writing pid_6149.txt with the suffix 6149 on pre-P devices only.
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
                File file = new File("/sdcard/pid_6149.txt");
                if(file.exists()){
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName+"6149");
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
     * Follows writeProcessInfo1, writing pid_1155.txt with the suffix 1155 on pre-P devices only.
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
                File file = new File("/sdcard/pid_1155.txt");
                if(file.exists()){
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName+"1155");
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
     * With the three-digit suffix 798, a width of 2.7 is written as "2.7798". This is why the
     * suffix length matters when the file is read back.
     */
    public void writeScreenDensityPrefs7() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels/metrics.xdpi;;
        File file = new File("/sdcard/prefs_798.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density+"798");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView. Activity throws SuperNotCalledException if a subclass
        // skips it.
        super.onCreate(savedInstanceState);
        // Inflates the layout with id LayoutIds.activityThreading2 and makes it the content view.
        // No views are looked up afterward.
        setContentView(LayoutIds.activityThreading2);
    }

    /**
     * Width writer for prefs_7684.pf. The suffix 7684 follows the float text with no separator.
     */
    public void writeScreenDensityPrefs2() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels/metrics.xdpi;;
        File file = new File("/sdcard/prefs_7684.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density+"7684");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width writer for prefs_425.pf. Its three-digit suffix 425 makes the joined text shorter than
     * that of the four-digit writers.
     */
    public void writeScreenDensityPrefs3() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels/metrics.xdpi;;
        File file = new File("/sdcard/prefs_425.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density+"425");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "3分7秒187". The suffix begins right after 秒, so it cannot be mistaken for part of the
     * seconds.
     */
    public void writeUptimeHms1() {
        String value = 3+"分"+7+"秒";
        File file = new File("birth_187");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(value+"187");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows writeProcessInfo1, writing pid_8898.txt with the suffix 8898 on pre-P devices only.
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
                File file = new File("/sdcard/pid_8898.txt");
                if(file.exists()){
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName+"8898");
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
     * The difference is negative for any current year below 9377, and the suffix 9377 follows
     * "-01-01" directly.
     */
    public void writeBirthYear1() {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String year = (Integer.valueOf(sdf1.format(date)) - 9377)+"";
        String birthDay = year+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDay+"9377");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 7566 and writes to the shared file birth, so its content replaces whatever another
     * writeBirthYear method left there.
     */
    public void writeBirthYear2() {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String year = (Integer.valueOf(sdf1.format(date)) - 7566)+"";
        String birthDay = year+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDay+"7566");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 9526. Like the others, it writes only if birth already exists in the working
     * directory.
     */
    public void writeBirthYear3() {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String year = (Integer.valueOf(sdf1.format(date)) - 9526)+"";
        String birthDay = year+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDay+"9526");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Last width writer, for prefs_7082.pf. Its arithmetic is the same as the rest, so results
     * differ only in suffix and target.
     */
    public void writeScreenDensityPrefs4() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels/metrics.xdpi;;
        File file = new File("/sdcard/prefs_7082.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density+"7082");
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
