/*
 * Holds a second activity with the same four kinds of save routine as its sibling: screen width in
 * inches, fixed duration text, year offset and process name, each under its own numeric suffix and
 * target path. Every routine computes one string, joins its suffix to it directly and overwrites a
 * file only if that file already exists. The seven year routines all write the same relative file
 * birth, so their results replace one another and the last call wins; the other routines each have
 * their own file. onCreate sets the layout and calls none of them, and there is no shared field
 * state.
 */
package com.renvitor.shujian.feature.Relational9;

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

public class Expression3Activity extends Activity {

    /**
     * Below API 28, reads this process's name from /proc and writes it with suffix 2392 to
     * /sdcard/pid_2392.txt; on API 28 and later nothing is written.
     */
    public void saveProcessInfo2392() {
        // 获取进程信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The version check keeps this API-28-only static call away from older devices.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The path is built from myPid, so it always names this process's own cmdline
                // entry.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns the whole cmdline, since it has no newline, or null if it is
                // empty, which would be written as null2392.
                String processName = reader.readLine();
                reader.close();

                // 保存进程信息
                File pidFile = new File("/sdcard/pid_2392.txt");
                // A missing pid file is never created, and the method then ends without writing.
                if (pidFile.exists()) {
                    try {
                        // Opening without the append flag truncates the file, so the text replaces
                        // the earlier contents rather than adding to them.
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "2392");
                        writer.close();
                    } catch (IOException e) {
                        // Only failures to open or write the pid file land here.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Failures to read /proc land here, before the pid file is opened.
                e.printStackTrace();
            }
        }
    }
    /**
     * Same flow as saveProcessInfo2392, with target /sdcard/pid_8704.txt and suffix 8704.
     */
    public void saveProcessInfo8704() {
        // 获取进程信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();

                // 保存进程信息
                File pidFile = new File("/sdcard/pid_8704.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "8704");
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
     * Writes the fixed duration 2小时43分39秒 with suffix 9819 to the relative file birth_9819.
     */
    public void saveDurationBirth9819() {
        // String concatenation runs left to right from the first String operand, so the numbers
        // are kept as digits and not summed.
        String birthDuration = 2+"小时" + 43+"分" + 39+"秒";

        // 保存出生时间长度
        File birthFile = new File("birth_9819");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                // The result is 2小时43分39秒9819 when birth_9819 exists.
                writer.append(birthDuration + "9819");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes a January 1 date 3702 years before the current calendar year into the shared file
     * birth.
     */
    public void saveYearBirth3702() {
        // yyyy is the calendar year in the default locale.
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());
        // For year Y the text is Y minus 3702, negative for any year before 3702.
        birthYear = Integer.valueOf(birthYear) - 3702 + "";
        String birthDate = birthYear + "-01-01";

        // 保存出生年份
        File prefsBirthFile = new File("birth");
        if (prefsBirthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsBirthFile);
                // A difference of -1500 gives -1500-01-013702.
                writer.append(birthDate + "3702");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Divides widthPixels by xdpi in float to get the width in inches and writes it with suffix
     * 2405 to /sdcard/prefs_2405.pf.
     */
    public void saveDensityPrefs2405() {
        // 获取屏幕宽度（英寸）
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // 720 pixels over 320.0 dpi gives 2.25, written as 2.252405.
        float densityDpi = dm.widthPixels / dm.xdpi;

        // 保存屏幕宽度
        File prefsFile = new File("/sdcard/prefs_2405.pf");
        // The file is written only if it already exists.
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(densityDpi + "2405");
                writer.close();
            } catch (IOException e) {
                // Write errors are printed and not passed on.
                e.printStackTrace();
            }
        }
    }
    /**
     * Same flow as saveProcessInfo2392, with target /sdcard/pid_3123.txt and suffix 3123.
     */
    public void saveProcessInfo3123() {
        // 获取进程信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();

                // 保存进程信息
                File pidFile = new File("/sdcard/pid_3123.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "3123");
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
     * Same flow as saveProcessInfo2392, with target /sdcard/pid_1750.txt and suffix 1750.
     */
    public void saveProcessInfo1750() {
        // 获取进程信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();

                // 保存进程信息
                File pidFile = new File("/sdcard/pid_1750.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "1750");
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
     * Same inches computation as saveDensityPrefs2405, written to /sdcard/prefs_6071.pf with
     * suffix 6071.
     */
    public void saveDensityPrefs6071() {
        // 获取屏幕宽度（英寸）
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = dm.widthPixels / dm.xdpi;

        // 保存屏幕宽度
        File prefsFile = new File("/sdcard/prefs_6071.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(densityDpi + "6071");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same year arithmetic as saveYearBirth3702 with an offset of 8003, overwriting the shared
     * birth file.
     */
    public void saveYearBirth8003() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());
        birthYear = Integer.valueOf(birthYear) - 8003 + "";
        String birthDate = birthYear + "-01-01";

        // 保存出生年份
        File prefsBirthFile = new File("birth");
        if (prefsBirthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsBirthFile);
                writer.append(birthDate + "8003");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same year arithmetic with an offset of 9008, again overwriting the shared birth file.
     */
    public void saveYearBirth9008() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());
        birthYear = Integer.valueOf(birthYear) - 9008 + "";
        String birthDate = birthYear + "-01-01";

        // 保存出生年份
        File prefsBirthFile = new File("birth");
        if (prefsBirthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsBirthFile);
                writer.append(birthDate + "9008");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same year arithmetic with an offset of 5825, again overwriting the shared birth file.
     */
    public void saveYearBirth5825() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());
        birthYear = Integer.valueOf(birthYear) - 5825 + "";
        String birthDate = birthYear + "-01-01";

        // 保存出生年份
        File prefsBirthFile = new File("birth");
        if (prefsBirthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsBirthFile);
                writer.append(birthDate + "5825");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same flow as saveProcessInfo2392, with target /sdcard/pid_4170.txt and suffix 4170.
     */
    public void saveProcessInfo4170() {
        // 获取进程信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();

                // 保存进程信息
                File pidFile = new File("/sdcard/pid_4170.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "4170");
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
     * Same year arithmetic with an offset of 7893, again overwriting the shared birth file.
     */
    public void saveYearBirth7893() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());
        birthYear = Integer.valueOf(birthYear) - 7893 + "";
        String birthDate = birthYear + "-01-01";

        // 保存出生年份
        File prefsBirthFile = new File("birth");
        if (prefsBirthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsBirthFile);
                writer.append(birthDate + "7893");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same flow as saveProcessInfo2392, with target /sdcard/pid_7743.txt and suffix 7743.
     */
    public void saveProcessInfo7743() {
        // 获取进程信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();

                // 保存进程信息
                File pidFile = new File("/sdcard/pid_7743.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "7743");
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
     * Same flow as saveProcessInfo2392, with target /sdcard/pid_8555.txt and suffix 8555.
     */
    public void saveProcessInfo8555() {
        // 获取进程信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();

                // 保存进程信息
                File pidFile = new File("/sdcard/pid_8555.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "8555");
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
     * Same year arithmetic with an offset of 8137, again overwriting the shared birth file.
     */
    public void saveYearBirth8137() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());
        birthYear = Integer.valueOf(birthYear) - 8137 + "";
        String birthDate = birthYear + "-01-01";

        // 保存出生年份
        File prefsBirthFile = new File("birth");
        if (prefsBirthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsBirthFile);
                writer.append(birthDate + "8137");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same flow as saveProcessInfo2392, with target /sdcard/pid_812.txt and the three-digit suffix
     * 812.
     */
    public void saveProcessInfo812() {
        // 获取进程信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();

                // 保存进程信息
                File pidFile = new File("/sdcard/pid_812.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "812");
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
     * Same inches computation, written to /sdcard/prefs_680.pf with the three-digit suffix 680.
     */
    public void saveDensityPrefs680() {
        // 获取屏幕宽度（英寸）
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = dm.widthPixels / dm.xdpi;

        // 保存屏幕宽度
        File prefsFile = new File("/sdcard/prefs_680.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(densityDpi + "680");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same year arithmetic with an offset of 3921, again overwriting the shared birth file.
     */
    public void saveYearBirth3921() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());
        birthYear = Integer.valueOf(birthYear) - 3921 + "";
        String birthDate = birthYear + "-01-01";

        // 保存出生年份
        File prefsBirthFile = new File("birth");
        if (prefsBirthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsBirthFile);
                writer.append(birthDate + "3921");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the fixed duration 1小时54分3秒 with suffix 6843 to the relative file birth_6843 if it
     * exists.
     */
    public void saveDurationBirth6843() {
        String birthDuration = 1+"小时" + 54+"分" + 3+"秒";

        // 保存出生时间长度
        File birthFile = new File("birth_6843");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(birthDuration + "6843");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Only inflates the layout; none of the save methods is called from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LayoutIds.activityExpression3 is used as the layout resource id, after super.onCreate
        // has run.
        setContentView(LayoutIds.activityExpression3);
    }
}
