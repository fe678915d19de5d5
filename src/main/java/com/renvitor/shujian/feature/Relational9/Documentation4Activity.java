/*
 * Writes small device and process facts as text into fixed files, alongside an activity whose
 * onCreate only sets its layout. Four kinds of save method repeat with different numeric suffixes:
 * the screen width in inches, a fixed hours-minutes-seconds string, a year offset from the current
 * one, and the current process name read from /proc. Each method builds one string, joins its own
 * suffix digits to it with no separator, and writes it only when the target file already exists,
 * so none of them creates a file. The methods share no fields and can be called in any order, but
 * both year methods target the same file.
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

public class Documentation4Activity extends Activity {

    /**
     * Writes the physical screen width in inches to /sdcard/prefs_5825.pf, taking metrics from the
     * system Resources object rather than from this activity's own resources.
     */
    public void saveDensityPrefs5825() {
        // 获取屏幕宽度（英寸）
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is done in float and gives
        // inches, not a dpi: 1080 pixels over 400.0 dpi gives 2.7. An xdpi of 0 would give
        // Infinity rather than an exception.
        float densityDpi = dm.widthPixels / dm.xdpi;

        // 保存屏幕宽度
        File prefsFile = new File("/sdcard/prefs_5825.pf");
        // The write happens only if the file is already present; when it is missing the method
        // returns without doing anything.
        if (prefsFile.exists()) {
            try {
                // FileWriter(File) opens without the append flag, so any earlier contents are
                // truncated before the text is written.
                FileWriter writer = new FileWriter(prefsFile);
                // The suffix is joined straight onto the float text, so 2.7 becomes 2.75825; a
                // reader must know the suffix length to split the two apart.
                writer.append(densityDpi + "5825");
                writer.close();
            } catch (IOException e) {
                // A write failure is printed and swallowed, and the caller gets no signal.
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the fixed duration text 1小时0分3秒, followed by 3603, to the relative file birth_3603.
     */
    public void saveDurationBirth3603() {
        // Because 1+"小时" is already a String, every later + is concatenation, not addition, so the
        // zero minutes stay visible as 0分 and the result is 1小时0分3秒.
        String birthDuration = 1+"小时" + 0+"分" + 3+"秒";

        // 保存出生时间长度
        File birthFile = new File("birth_3603");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                // Produces 1小时0分3秒3603 when the file exists.
                writer.append(birthDuration + "3603");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves the process name to /sdcard/pid_2099.txt only below API 28; on API 28 and later the
     * first branch runs and no file is read or written.
     */
    public void saveProcessInfo2099() {
        // 获取进程信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName is static and only present from API 28, which is why the
            // version check guards it.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the command line with NUL-separated arguments and no
                // trailing newline, so readLine returns its whole content, NUL bytes included.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty cmdline makes readLine return null, and the written text then becomes
                // null2099.
                String processName = reader.readLine();
                reader.close();

                // 保存进程信息
                File pidFile = new File("/sdcard/pid_2099.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        // A process name p is written as p2099, with any trailing NUL from cmdline
                        // left between the name and the suffix.
                        writer.append(processName + "2099");
                        writer.close();
                    } catch (IOException e) {
                        // This inner catch only covers opening and writing the pid file.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // The outer catch covers failing to open or read /proc; in that case the pid file
                // is never touched.
                e.printStackTrace();
            }
        }
    }
    /**
     * Same steps as saveProcessInfo2099, but the target is /sdcard/pid_5126.txt and the suffix is
     * 5126.
     */
    public void saveProcessInfo5126() {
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
                File pidFile = new File("/sdcard/pid_5126.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "5126");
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
     * Same steps as saveProcessInfo2099, with target /sdcard/pid_7403.txt and suffix 7403.
     */
    public void saveProcessInfo7403() {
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
                File pidFile = new File("/sdcard/pid_7403.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "7403");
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
     * Same steps as saveProcessInfo2099, with target /sdcard/pid_3262.txt and suffix 3262.
     */
    public void saveProcessInfo3262() {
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
                File pidFile = new File("/sdcard/pid_3262.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "3262");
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
     * Writes 1小时50分37秒6637 to the relative file birth_6637 if it exists.
     */
    public void saveDurationBirth6637() {
        String birthDuration = 1+"小时" + 50+"分" + 37+"秒";

        // 保存出生时间长度
        File birthFile = new File("birth_6637");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(birthDuration + "6637");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes 1小时3分18秒3798 to the relative file birth_3798 if it exists.
     */
    public void saveDurationBirth3798() {
        String birthDuration = 1+"小时" + 3+"分" + 18+"秒";

        // 保存出生时间长度
        File birthFile = new File("birth_3798");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(birthDuration + "3798");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Leaves out the hours part, so the text is 5分57秒357; the suffix here has only three digits,
     * so the suffixes are not a fixed width across methods.
     */
    public void saveDurationBirth357() {
        String birthDuration = 5+"分" + 57+"秒";

        // 保存出生时间长度
        File birthFile = new File("birth_357");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(birthDuration + "357");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes 2小时9分7秒7747 to the relative file birth_7747 if it exists.
     */
    public void saveDurationBirth7747() {
        String birthDuration = 2+"小时" + 9+"分" + 7+"秒";

        // 保存出生时间长度
        File birthFile = new File("birth_7747");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(birthDuration + "7747");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width-in-inches value as saveDensityPrefs5825, written to /sdcard/prefs_977.pf with the
     * three-digit suffix 977.
     */
    public void saveDensityPrefs977() {
        // 获取屏幕宽度（英寸）
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = dm.widthPixels / dm.xdpi;

        // 保存屏幕宽度
        File prefsFile = new File("/sdcard/prefs_977.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(densityDpi + "977");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes a January 1 date whose year is 3376 below the current one into the shared relative
     * file birth.
     */
    public void saveYearBirth3376() {
        // Pattern letter yyyy formats the calendar year in the default locale.
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());
        // The parsed year minus 3376 is an int, and + "" turns it back into text; for any year
        // before 3376 the result is negative and starts with a minus sign.
        birthYear = Integer.valueOf(birthYear) - 3376 + "";
        // A difference of -1000 gives -1000-01-01.
        String birthDate = birthYear + "-01-01";

        // 保存出生年份
        File prefsBirthFile = new File("birth");
        if (prefsBirthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsBirthFile);
                // The suffix follows the day directly, as in -1000-01-013376.
                writer.append(birthDate + "3376");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same steps as saveProcessInfo2099, with target /sdcard/pid_4224.txt and suffix 4224.
     */
    public void saveProcessInfo4224() {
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
                File pidFile = new File("/sdcard/pid_4224.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "4224");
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
     * Same steps as saveProcessInfo2099, with target /sdcard/pid_6547.txt and suffix 6547.
     */
    public void saveProcessInfo6547() {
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
                File pidFile = new File("/sdcard/pid_6547.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "6547");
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
     * Same width-in-inches value as saveDensityPrefs5825, written to /sdcard/prefs_5784.pf with
     * suffix 5784.
     */
    public void saveDensityPrefs5784() {
        // 获取屏幕宽度（英寸）
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = dm.widthPixels / dm.xdpi;

        // 保存屏幕宽度
        File prefsFile = new File("/sdcard/prefs_5784.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(densityDpi + "5784");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same year arithmetic as saveYearBirth3376, but with an offset of 4099, and it replaces
     * whatever that method left in birth.
     */
    public void saveYearBirth4099() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());
        birthYear = Integer.valueOf(birthYear) - 4099 + "";
        String birthDate = birthYear + "-01-01";

        // 保存出生年份
        File prefsBirthFile = new File("birth");
        if (prefsBirthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsBirthFile);
                writer.append(birthDate + "4099");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same steps as saveProcessInfo2099, with target /sdcard/pid_3788.txt and suffix 3788.
     */
    public void saveProcessInfo3788() {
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
                File pidFile = new File("/sdcard/pid_3788.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "3788");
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
     * Same width-in-inches value, written to /sdcard/prefs_2471.pf with suffix 2471.
     */
    public void saveDensityPrefs2471() {
        // 获取屏幕宽度（英寸）
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = dm.widthPixels / dm.xdpi;

        // 保存屏幕宽度
        File prefsFile = new File("/sdcard/prefs_2471.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(densityDpi + "2471");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width-in-inches value, written to /sdcard/prefs_3097.pf with suffix 3097.
     */
    public void saveDensityPrefs3097() {
        // 获取屏幕宽度（英寸）
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = dm.widthPixels / dm.xdpi;

        // 保存屏幕宽度
        File prefsFile = new File("/sdcard/prefs_3097.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(densityDpi + "3097");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same steps as saveProcessInfo2099, with target /sdcard/pid_3854.txt and suffix 3854.
     */
    public void saveProcessInfo3854() {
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
                File pidFile = new File("/sdcard/pid_3854.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "3854");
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
     * Only inflates the layout; none of the save methods above is called here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to run before the content view is set.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityDocumentation4);
    }
}
