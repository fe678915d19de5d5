/*
 * Gives an Activity a set of standalone public writers that each compute one short value and store
 * it, with a method-specific numeric suffix, in a fixed file, but only when that file already
 * exists. The value is either the screen width in inches from the system display metrics, the
 * current process name from procfs on releases before P, the current year minus a constant in a
 * Y-01-01 shape, or a duration string built from literals. Each method opens its own FileWriter
 * and shares nothing with the others, so they can run in any order. onCreate only sets the layout,
 * and every IOException is printed rather than propagated.
 */
package com.renvitor.shujian.feature.Markup6;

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
 * Declares no fields; each writer works only on its own target path.
 */
public class Authentication18Activity extends Activity {
    /**
     * Writes the screen width in inches followed by 7263 to /sdcard/prefs_7263.pf, provided the
     * file is already there.
     */
    public void writeDisplayScaleRecord() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Dividing the int pixel width by the float horizontal dpi gives inches as a float; 720
        // pixels at 320 dpi gives 2.25.
        float screenWidth = dm.widthPixels / dm.xdpi;
        // This is an absolute path, unlike the relative birth files, so it does not depend on the
        // working directory.
        File file = new File("/sdcard/prefs_7263.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Float.toString renders 2.25 as 2.25, so the stored text is 2.257263, with no
                // separator between value and suffix.
                fileWriter.append(screenWidth + "7263");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width writer for /sdcard/prefs_5471.pf with suffix 5471; 720 pixels at 320 dpi gives
     * 2.255471.
     */
    public void writeDisplayRatioRecord() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_5471.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidth + "5471");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Before P, reads this process's command line from procfs and writes it with suffix 5145 to
     * /sdcard/pid_5145.txt.
     */
    public void writeProcessIdLogRecord() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // The SDK check splits the flow: on P and later only Application.getProcessName is called
        // and nothing is written.
        if (currentapiVersion >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                // FileReader throws FileNotFoundException, an IOException, if the procfs entry
                // cannot be opened, which sends control to the outer catch.
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // cmdline has no newline terminator, so this single readLine returns every
                // NUL-separated argument together.
                String processName1 = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_5145.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // Overwrite-mode FileWriter truncates the file on open, so only the newest
                        // record remains after append.
                        fileWriter.append(processName1 + "5145");
                        fileWriter.close();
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
     * Process-name writer for /sdcard/pid_5346.txt with suffix 5346.
     */
    public void writeProcessCmdlineLogRecord() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty cmdline makes readLine return null, producing the text null5346.
                String processName1 = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_5346.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName1 + "5346");
                        fileWriter.close();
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
     * Writes the current year minus 3002 as a Y-01-01 string plus 3002 to the relative file birth;
     * a year value of 4000 yields 998-01-013002.
     */
    public void writeProcessNameLogRecord() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Integer.valueOf turns the formatted year into a number for the subtraction and throws
        // NumberFormatException if the text is not numeric.
        String str = (Integer.valueOf(sdf.format(new Date())) - 3002) + "";
        str = str + "-01-01";
        // Several methods in both classes share this same relative birth file, so whichever runs
        // last determines its contents.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(str + "3002");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer with constant 688: a year value of 1000 gives 312, written as
     * 312-01-01688.
     */
    public void writeBirthYearOffsetLogRecord() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String str = (Integer.valueOf(sdf.format(new Date())) - 688) + "";
        str = str + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(str + "688");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the literal duration 2小时18分40秒 followed by 8320 to birth_8320 when that file exists.
     */
    public void writeBirthYearStampLogRecord() {
        // Because a String appears after the first int, each later int is appended as text, so 18
        // and 40 are never summed.
        String str = 2 + "小时" + 18 + "分" + 40 + "秒";
        File file = new File("birth_8320");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(str + "8320");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite the duration-style name, this method follows the process-name flow, writing to
     * /sdcard/pid_1511.txt with suffix 1511.
     */
    public void writeHourMinuteSecondLogRecord() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName1 = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_1511.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // Joins the raw cmdline text and 1511 with no delimiter, so any NUL bytes
                        // from the procfs read are written as they are.
                        fileWriter.append(processName1 + "1511");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // A read failure is printed here and the method returns normally with no file
                // touched.
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_7199.txt with suffix 7199.
     */
    public void writeProcessStatusLogRecord() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName1 = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_7199.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName1 + "7199");
                        fileWriter.close();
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
     * Writes the screen width in inches with suffix 6392 to /sdcard/prefs_6392.pf; no process
     * information is involved.
     */
    public void writeProcessStateLogRecord() {

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // A zero xdpi would make this float division return Infinity instead of throwing
        // ArithmeticException.
        float screenWidth = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_6392.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidth + "6392");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer with constant 5414; any year value below 5414 gives a negative prefix, so
     * 2000 yields -3414-01-015414.
     */
    public void writeBirthYearTallyLogRecord() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String str = (Integer.valueOf(sdf.format(new Date())) - 5414) + "";
        str = str + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The offset constant doubles as the suffix, so the written text ends with the
                // same number that was subtracted.
                fileWriter.append(str + "5414");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_7279.txt with suffix 7279.
     */
    public void writeProcessTagLogRecord() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName1 = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_7279.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName1 + "7279");
                        fileWriter.close();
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
     * Screen-width writer for /sdcard/prefs_3686.pf with suffix 3686.
     */
    public void writeDisplayDpiRecord() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_3686.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidth + "3686");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_6833.txt with suffix 6833.
     */
    public void writeProcessLogRecord() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName1 = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_6833.txt");
                // The existence check sits inside the outer try, so it is reached only after the
                // cmdline read has succeeded.
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName1 + "6833");
                        fileWriter.close();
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
     * Process-name writer for /sdcard/pid_2827.txt with suffix 2827.
     */
    public void writeProcessHistoryRecord() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName1 = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2827.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName1 + "2827");
                        fileWriter.close();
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
     * Year-offset writer with constant 7602: a year value of 8000 gives 398-01-017602.
     */
    public void writeBirthYearLogRecord() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String str = (Integer.valueOf(sdf.format(new Date())) - 7602) + "";
        str = str + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(str + "7602");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 45分18秒2718 to birth_2718; the value is fixed at compile time and does not depend on
     * the clock.
     */
    public void writeMinuteSecondLogRecord() {
        String str = 45 + "分" + 18 + "秒";
        File file = new File("birth_2718");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(str + "2718");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 36分26秒2186 to birth_2186 when that relative file exists.
     */
    public void writeMinuteSecondSpanLogRecord() {
        String str = 36 + "分" + 26 + "秒";
        File file = new File("birth_2186");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(str + "2186");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width writer for /sdcard/prefs_2725.pf with suffix 2725.
     */
    public void writeDisplayPixelLogRecord() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_2725.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidth + "2725");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_7498.txt with suffix 7498; it writes nothing on P or
     * later.
     */
    public void writeProcessIdLogRecordPlaceholder() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName1 = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_7498.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName1 + "7498");
                        fileWriter.close();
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
        // super.onCreate must be called for the framework to accept the Activity; skipping it
        // causes SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Only sets the content view from LayoutIds; none of the write methods above run during
        // creation.
        setContentView(LayoutIds.activityAuthentication18);
    }
}
