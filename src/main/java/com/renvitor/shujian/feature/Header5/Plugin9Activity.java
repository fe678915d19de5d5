/*
 * Builds short strings from fixed numbers, the current year, the process command line or the
 * screen width, and writes each one with a numeric suffix into a file, but only when that file
 * already exists. Each write method works alone. It computes its text, checks for its target, and
 * opens the file with a FileWriter, which replaces the file's old content. The year methods all
 * target the same relative file "birth", so whichever of them runs last decides what that file
 * holds. No method creates a file, and none is called from onCreate, which only shows the
 * activity's layout.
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

public class Plugin9Activity extends Activity {
    /**
     * Writes a fixed hours-minutes-seconds text followed by its own suffix into "birth_4882";
     * nothing happens when that file is absent.
     */
    public void writeBirthRecord4882() {
        String text;
        File file;
        String text_final;

        // The leading int plus a String starts string concatenation, so no numbers are added
        // together and the result is "1小时21分22秒" (1 hour, 21 minutes, 22 seconds).
        text = 1 +
                "小时" +
                21 +
                "分" +
                22 +
                "秒";
        // A relative path, resolved against the process working directory rather than any
        // app-specific folder.
        file = new File("birth_4882");
        // Because of the existence check the method never creates the file; a missing file skips
        // the write without any message.
        if (file.exists()) {
            try {
                // FileWriter opened without the append flag truncates the file, so earlier content
                // is replaced rather than extended, even though append is called below.
                FileWriter writer = new FileWriter(file);
                // The suffix is joined with no separator, giving "1小时21分22秒4882".
                text_final = text + "4882";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Writes the current year minus 4418 as a "year-01-01" text into the shared "birth" file.
     */
    public void writeBirthYearRecord4418() {
        String year, text;
        File file;

        // The year comes from formatting the current moment with pattern "yyyy" in the default
        // locale and time zone, and is then parsed back to an int.
        year = new SimpleDateFormat("yyyy")
                .format(new Date());
        // The Integer minus int is evaluated first, then + "" turns the result into text; for
        // every year below 4418 the difference is negative, so the text begins with a minus sign
        // before the "-01-01" part.
        text = Integer.valueOf(year) - 4418 + "";
        text += "-01-01";
        // Same file name as the other year methods, so each call overwrites what the previous one
        // wrote.
        file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                String text_final;
                text_final = text + "4418";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as writeBirthRecord4882 with target "birth_6528" and text "1小时48分48秒".
     */
    public void writeBirthRecord6528() {
        String text;
        File file;
        String text_final;

        // Written on one line but concatenated the same way: the leading 1 becomes text before the
        // rest is appended.
        text = 1 + "小时" + 48 + "分" + 48 + "秒";
        file = new File("birth_6528");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                text_final = text + "6528";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时52分17秒6737" into "birth_6737" when that file exists.
     */
    public void writeBirthRecord6737() {
        String text;
        File file;
        String text_final;

        text = 1 +
                "小时" +
                52 +
                "分" +
                17 +
                "秒";
        file = new File("birth_6737");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                text_final = text + "6737";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and above calls the static Application.getProcessName; below that it reads the
     * kernel's command-line file for this process and writes it, suffixed, to
     * "/sdcard/pid_3874.txt".
     */
    public void writeProcessCmdlineRecord3874() {
        // Application.getProcessName exists only from API level 28, so older devices take the
        // /proc branch.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // myPid gives this process's id, which selects the /proc entry of the running app.
                int pid = android.os.Process.myPid();
                // FileReader throws FileNotFoundException, an IOException, if the /proc entry
                // cannot be opened, and the outer catch then skips the write.
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline")
                );
                String text_final;
                // The cmdline file holds NUL-separated arguments with no newline, so readLine
                // returns its whole content, NULs included; for an empty file it returns null and
                // the written text becomes "null3874".
                String text = reader.readLine();
                reader.close();
                // An absolute path on external storage; as elsewhere, the write happens only if
                // this file is already there.
                File file = new File("/sdcard/pid_3874.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        // The inner try keeps a write failure apart from a read failure; both end
                        // in a printed stack trace and a normal return.
                        text_final = text + "3874";
                        writer.append(text_final);
                        writer.close();
                    } catch (IOException exc) {
                        exc.printStackTrace();
                    }
                }
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYearRecord4418 with offset and suffix 7231, and it shares the "birth"
     * file.
     */
    public void writeBirthYearRecord7231() {
        String text, year;
        File file;

        year = new SimpleDateFormat("yyyy")
                .format(new Date());
        // The difference with 7231 is negative for every four-digit year, so the text starts with
        // "-".
        text = Integer.valueOf(year) - 7231 + "";
        text += "-01-01";
        file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                String text_final;
                text_final = text + "7231";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Writes the current year minus 7972, then "-01-01" and the suffix "7972", into "birth",
     * replacing whatever another year method left there.
     */
    public void writeBirthYearRecord7972() {
        String year, text;
        File file;

        year = new SimpleDateFormat("yyyy")
                .format(new Date());
        text = Integer.valueOf(year) - 7972 + "";
        text += "-01-01";
        file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                String text_final;
                text_final = text + "7972";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Writes a minutes-and-seconds text with no hours part into "birth_2940".
     */
    public void writeBirthRecord2940() {
        String text;
        File file;
        String text_final;

        // Gives "49分0秒": the 0 is appended as the digit 0, and the file receives "49分0秒2940".
        text = 49 +
                "分" +
                0 +
                "秒";
        file = new File("birth_2940");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                text_final = text + "2940";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessCmdlineRecord3874, writing to "/sdcard/pid_4049.txt" with suffix
     * 4049.
     */
    public void writeProcessCmdlineRecord4049() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline")
                );
                String text_final;
                String text = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4049.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        text_final = text + "4049";
                        writer.append(text_final);
                        writer.close();
                    } catch (IOException exc) {
                        exc.printStackTrace();
                    }
                }
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessCmdlineRecord3874 with target "/sdcard/pid_434.txt"; a command line
     * "app" would be written as "app434".
     */
    public void writeProcessCmdlineRecord434() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline")
                );
                String text_final;
                String text = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_434.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        text_final = text + "434";
                        writer.append(text_final);
                        writer.close();
                    } catch (IOException exc) {
                        exc.printStackTrace();
                    }
                }
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Writes the physical screen width in inches, derived from system display metrics, into
     * "/sdcard/prefs_4683.pf" when that file exists.
     */
    public void writeDisplayMetricsRecord4683() {
        DisplayMetrics metrics;
        String pixel2inches_final;
        File file;
        float inches = 0F;

        DisplayMetrics metrics_tmp;
        // Resources.getSystem gives the system-wide resources, so the metrics describe the whole
        // display independent of this activity's configuration.
        metrics_tmp
                = Resources.getSystem().getDisplayMetrics();
        metrics = metrics_tmp;
        // An int divided by a float is float division: 1080 pixels at an xdpi of 400 gives 2.7
        // inches, and an xdpi of 0 would give Infinity rather than an exception.
        inches = metrics.widthPixels / metrics.xdpi;
        file = new File("/sdcard/prefs_4683.pf");
        // Float-to-text conversion, so 2.7 becomes "2.7" and the file receives "2.74683".
        String pixel2inches = inches + "";
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                pixel2inches_final = pixel2inches + "4683";
                writer.append(pixel2inches_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时33分14秒5594" into "birth_5594" when that file exists.
     */
    public void writeBirthRecord5594() {
        String text;
        File file;
        String text_final;

        text = 1 + "小时" + 33 + "分" + 14 + "秒";
        file = new File("birth_5594");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                text_final = text + "5594";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Writes "4分28秒268" into "birth_268"; like writeBirthRecord2940 it has no hours part.
     */
    public void writeBirthRecord268() {
        String text;
        File file;
        String text_final;

        // The 4 is a minutes count here, not hours, because the first unit appended is "分".
        text = 4 +
                "分" +
                28 +
                "秒";
        file = new File("birth_268");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                text_final = text + "268";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessCmdlineRecord3874 with target "/sdcard/pid_2095.txt".
     */
    public void writeProcessCmdlineRecord2095() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline")
                );
                String text_final;
                String text = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2095.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        text_final = text + "2095";
                        writer.append(text_final);
                        writer.close();
                    } catch (IOException exc) {
                        exc.printStackTrace();
                    }
                }
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same flow with target "/sdcard/pid_6863.txt" and suffix 6863.
     */
    public void writeProcessCmdlineRecord6863() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline")
                );
                String text_final;
                String text = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6863.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        text_final = text + "6863";
                        writer.append(text_final);
                        writer.close();
                    } catch (IOException exc) {
                        exc.printStackTrace();
                    }
                }
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Writes "59分42秒3582" into "birth_3582" when that file exists.
     */
    public void writeBirthRecord3582() {
        String text;
        File file;
        String text_final;

        text = 59 +
                "分" +
                42 +
                "秒";
        file = new File("birth_3582");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                text_final = text + "3582";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时30分10秒9010" into "birth_9010"; the leading 2 is the hours count.
     */
    public void writeBirthRecord9010() {
        String text;
        File file;
        String text_final;

        text = 2 +
                "小时" +
                30 +
                "分" +
                10 +
                "秒";
        file = new File("birth_9010");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                text_final = text + "9010";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Writes "54分55秒3295" into "birth_3295" when that file exists.
     */
    public void writeBirthRecord3295() {
        String text;
        File file;
        String text_final;

        text = 54 +
                "分" +
                55 +
                "秒";
        file = new File("birth_3295");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                text_final = text + "3295";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same computation as writeDisplayMetricsRecord4683, written to "/sdcard/prefs_2451.pf"; 720
     * pixels at 320 xdpi gives "2.25", stored as "2.252451".
     */
    public void writeDisplayMetricsRecord2451() {
        DisplayMetrics metrics;
        String pixel2inches_final;
        File file;
        float inches = 0F;

        DisplayMetrics metrics_tmp;
        metrics_tmp
                = Resources.getSystem().getDisplayMetrics();
        metrics = metrics_tmp;
        inches = metrics.widthPixels / metrics.xdpi;
        file = new File("/sdcard/prefs_2451.pf");
        String pixel2inches = inches + "";
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                pixel2inches_final = pixel2inches + "2451";
                writer.append(pixel2inches_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessCmdlineRecord3874 with target "/sdcard/pid_9546.txt".
     */
    public void writeProcessCmdlineRecord9546() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline")
                );
                String text_final;
                String text = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9546.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        text_final = text + "9546";
                        writer.append(text_final);
                        writer.close();
                    } catch (IOException exc) {
                        exc.printStackTrace();
                    }
                }
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Only inflates LayoutIds.activityPlugin9; none of the write methods run during creation.
     */
    @Override
    public void onCreate(Bundle bundle) {
        // Activity requires super.onCreate to run before the content view is set.
        super.onCreate(bundle);
        setContentView(LayoutIds.activityPlugin9);
    }
}
