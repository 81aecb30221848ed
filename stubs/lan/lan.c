/*
 * Stand-in for the camera maker's native LAN SDK (liblan) and for the cameras behind it.
 *
 * The real SDK and the cameras can't be had here, so this one file implements every native of
 * com.zaldefen.lan.jni.LanSession over JNI and simulates the cameras in memory and in a folder.
 * It opens no socket. The simulated LAN is $LAN_STUB_DIR:
 *   devices    one camera a line: devId type ip name temperature humidity
 *   <devId>/   that camera's SD card (recordings named yyyyMMdd..., "alarm" in an alarm video)
 * What is set on a camera is kept in memory by devId; NativeUninit forgets it all.
 * Codes: 0 success, -1 no such camera or channel not open, -2 bad argument, -3 no such file.
 */
#include <jni.h>
#include <dirent.h>
#include <pthread.h>
#include <stddef.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>

#define FN(name) JNICALL Java_com_zaldefen_lan_jni_LanSession_##name
#define MAX_DEVS 64
#define MAX_CHANNELS 256
#define MAX_FILES 512
#define STR 128

struct device {
	char id[STR], type[STR], ip[STR], name[STR], temp[STR], hum[STR];
};

struct settings {
	int wifi_set, wifi_level;
	char wifi_ssid[STR], wifi_psw[STR], ap_ssid[STR], ap_psw[STR];
	int motion, motion_level, noise, noise_level, temp_alarm, temp_type;
	float upper, lower;
	int alarmtone, ring_ctrl, electricity, led, record, server_type;
	int brightness, speaking, quality, noise_db, rtsp, work_env;
	char calibration[STR * 2 + 2];
};

struct camera {
	char id[STR];
	struct settings s;
};

struct channel {
	int no, open;
	struct device dev;
};

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int debug;
static struct camera cameras[MAX_DEVS];
static int camera_count;
static struct channel channels[MAX_CHANNELS];
static int next_channel = 1;
static struct device found[MAX_DEVS];
static int found_count;

static void trace(const char *fn, int ch)
{
	if (debug)
		fprintf(stderr, "lan stand-in: %s(%d)\n", fn, ch);
}

static const char *stub_dir(void)
{
	const char *dir = getenv("LAN_STUB_DIR");
	return dir ? dir : ".";
}

static void copy_jstring(JNIEnv *env, jstring js, char *buf, size_t size)
{
	buf[0] = 0;
	if (!js)
		return;
	const char *s = (*env)->GetStringUTFChars(env, js, NULL);
	snprintf(buf, size, "%s", s);
	(*env)->ReleaseStringUTFChars(env, js, s);
}

/* Reads the roster anew; returns how many cameras it holds. */
static int read_roster(struct device *devs)
{
	char path[1024], line[1024];
	int n = 0;
	snprintf(path, sizeof path, "%s/devices", stub_dir());
	FILE *f = fopen(path, "r");
	if (!f)
		return 0;
	while (n < MAX_DEVS && fgets(line, sizeof line, f)) {
		struct device *d = &devs[n];
		if (sscanf(line, "%127s %127s %127s %127s %127s %127s", d->id, d->type, d->ip, d->name,
				d->temp, d->hum) == 6)
			n++;
	}
	fclose(f);
	return n;
}

static struct camera *camera_by_id(const char *id, int create)
{
	for (int i = 0; i < camera_count; i++)
		if (!strcmp(cameras[i].id, id))
			return &cameras[i];
	if (!create || camera_count == MAX_DEVS)
		return NULL;
	struct camera *c = &cameras[camera_count++];
	memset(c, 0, sizeof *c);
	snprintf(c->id, sizeof c->id, "%s", id);
	return c;
}

static struct channel *open_channel(int ch)
{
	for (int i = 0; i < MAX_CHANNELS; i++)
		if (channels[i].open && channels[i].no == ch)
			return &channels[i];
	return NULL;
}

/* Locks and returns the camera behind an open channel; unlocks and returns NULL when none. */
static struct camera *lock_camera(int ch, struct device *dev)
{
	pthread_mutex_lock(&lock);
	struct channel *c = open_channel(ch);
	if (!c) {
		pthread_mutex_unlock(&lock);
		return NULL;
	}
	if (dev)
		*dev = c->dev;
	return camera_by_id(c->dev.id, 1);
}

/* Keeps an int setting when ok holds: 0, -1 or -2. */
static int keep(const char *fn, int ch, size_t offset, int value, int ok)
{
	trace(fn, ch);
	struct camera *c = lock_camera(ch, NULL);
	if (!c)
		return -1;
	if (ok)
		*(int *)((char *)&c->s + offset) = value;
	pthread_mutex_unlock(&lock);
	return ok ? 0 : -2;
}

/* Copies the device and the settings behind an open channel; -1 when it is not open. */
static int snapshot(const char *fn, int ch, struct device *dev, struct settings *s)
{
	trace(fn, ch);
	struct camera *c = lock_camera(ch, dev);
	if (!c)
		return -1;
	*s = c->s;
	pthread_mutex_unlock(&lock);
	return 0;
}

static int read_setting(const char *fn, int ch, size_t offset)
{
	struct settings s;
	return snapshot(fn, ch, NULL, &s) < 0 ? -1 : *(int *)((char *)&s + offset);
}

/* Only checks the channel and the argument: 0, -1 or -2. */
static int check(const char *fn, int ch, int ok)
{
	trace(fn, ch);
	if (!lock_camera(ch, NULL))
		return -1;
	pthread_mutex_unlock(&lock);
	return ok ? 0 : -2;
}

/* Keeps a switch (0 or 1) and its level. */
static int keep_switch(const char *fn, int ch, size_t on_offset, int on, size_t level_offset, int level)
{
	trace(fn, ch);
	struct camera *c = lock_camera(ch, NULL);
	if (!c)
		return -1;
	int ok = on == 0 || on == 1;
	if (ok) {
		*(int *)((char *)&c->s + on_offset) = on;
		*(int *)((char *)&c->s + level_offset) = level;
	}
	pthread_mutex_unlock(&lock);
	return ok ? 0 : -2;
}

#define KEEP(name, field, ok) keep(#name, ch, offsetof(struct settings, field), value, ok)
#define READ(name, field) read_setting(#name, ch, offsetof(struct settings, field))

/* Closes every channel of a camera; with id NULL, every channel. */
static void close_channels(const char *id)
{
	for (int i = 0; i < MAX_CHANNELS; i++)
		if (channels[i].open && (!id || !strcmp(channels[i].dev.id, id)))
			channels[i].open = 0;
}

static void set_string(JNIEnv *env, jobject obj, const char *field, const char *value)
{
	jclass cls = (*env)->GetObjectClass(env, obj);
	jfieldID id = (*env)->GetFieldID(env, cls, field, "Ljava/lang/String;");
	(*env)->SetObjectField(env, obj, id, (*env)->NewStringUTF(env, value));
}

static void set_int(JNIEnv *env, jobject obj, const char *field, int value)
{
	jclass cls = (*env)->GetObjectClass(env, obj);
	(*env)->SetIntField(env, obj, (*env)->GetFieldID(env, cls, field, "I"), value);
}

static void get_string(JNIEnv *env, jobject obj, const char *field, char *buf, size_t size)
{
	jclass cls = (*env)->GetObjectClass(env, obj);
	jfieldID id = (*env)->GetFieldID(env, cls, field, "Ljava/lang/String;");
	copy_jstring(env, (jstring)(*env)->GetObjectField(env, obj, id), buf, size);
}

static void list_add(JNIEnv *env, jobject list, jobject item)
{
	jclass cls = (*env)->GetObjectClass(env, list);
	jmethodID add = (*env)->GetMethodID(env, cls, "add", "(Ljava/lang/Object;)Z");
	(*env)->CallBooleanMethod(env, list, add, item);
}

static jobject new_object(JNIEnv *env, const char *class_name)
{
	jclass cls = (*env)->FindClass(env, class_name);
	return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
}

static void msg_callback(JNIEnv *env, jobject session, int type, const char *devId)
{
	jclass cls = (*env)->GetObjectClass(env, session);
	jmethodID cb = (*env)->GetMethodID(env, cls, "MsgCallback", "(IILjava/lang/String;)V");
	(*env)->CallVoidMethod(env, session, cb, type, 0, (*env)->NewStringUTF(env, devId));
}

static void sd_path(const char *devId, const char *file, char *buf, size_t size)
{
	snprintf(buf, size, "%s/%s/%s", stub_dir(), devId, file ? file : "");
}

static int file_exists(const char *path)
{
	struct stat st;
	return stat(path, &st) == 0 && S_ISREG(st.st_mode);
}

static int by_name(const void *a, const void *b)
{
	return strcmp(*(char *const *)a, *(char *const *)b);
}

/* The names on a camera's SD card starting with prefix, sorted; the caller frees them. */
static int list_sd(const char *devId, const char *prefix, char **names)
{
	char dir_path[1024];
	int n = 0;
	sd_path(devId, NULL, dir_path, sizeof dir_path);
	DIR *dir = opendir(dir_path);
	if (!dir)
		return 0;
	struct dirent *e;
	while (n < MAX_FILES && (e = readdir(dir))) {
		char path[2048];
		snprintf(path, sizeof path, "%s%s", dir_path, e->d_name);
		if (!strncmp(e->d_name, prefix, strlen(prefix)) && file_exists(path))
			names[n++] = strdup(e->d_name);
	}
	closedir(dir);
	qsort(names, n, sizeof *names, by_name);
	return n;
}

static long file_size(const char *path)
{
	struct stat st;
	return stat(path, &st) == 0 ? (long)st.st_size : -1;
}

/* ---- static natives ---- */

JNIEXPORT jint FN(NativeInit)(JNIEnv *env, jclass cls, jboolean isDebug)
{
	debug = isDebug;
	trace("NativeInit", 0);
	return 0;
}

JNIEXPORT jint FN(NativeSetDebugEnable)(JNIEnv *env, jclass cls, jboolean isDebug)
{
	debug = isDebug;
	return 0;
}

JNIEXPORT jint FN(NativeUninit)(JNIEnv *env, jclass cls)
{
	trace("NativeUninit", 0);
	pthread_mutex_lock(&lock);
	close_channels(NULL);
	camera_count = 0;
	found_count = 0;
	pthread_mutex_unlock(&lock);
	return 0;
}

JNIEXPORT jint FN(NativeLanSearchDevice)(JNIEnv *env, jclass cls, jstring devType, jint timeOut)
{
	trace("NativeLanSearchDevice", timeOut);
	char type[STR];
	struct device roster[MAX_DEVS];
	int n = read_roster(roster);
	copy_jstring(env, devType, type, sizeof type);
	pthread_mutex_lock(&lock);
	found_count = 0;
	for (int i = 0; i < n; i++)
		if (!devType || !strcmp(roster[i].type, type))
			found[found_count++] = roster[i];
	n = found_count;
	pthread_mutex_unlock(&lock);
	return n;
}

JNIEXPORT void FN(LanGetDeviceBySearch)(JNIEnv *env, jclass cls, jint i, jobject device)
{
	trace("LanGetDeviceBySearch", i);
	pthread_mutex_lock(&lock);
	int ok = i >= 0 && i < found_count;
	struct device d;
	if (ok)
		d = found[i];
	pthread_mutex_unlock(&lock);
	if (!ok)
		return;
	set_string(env, device, "szDevID", d.id);
	set_string(env, device, "szDeviceType", d.type);
	set_string(env, device, "szDeviceIP", d.ip);
	set_string(env, device, "szDevName", d.name);
	set_int(env, device, "dwStatus", 1);
}

/* ---- channels ---- */

static jint create_channel(JNIEnv *env, jobject self, const char *fn, jstring ip, jstring devId)
{
	char want_ip[STR], want_id[STR];
	struct device roster[MAX_DEVS];
	int n = read_roster(roster), no = -1, handle = 0;
	copy_jstring(env, ip, want_ip, sizeof want_ip);
	copy_jstring(env, devId, want_id, sizeof want_id);
	trace(fn, 0);
	pthread_mutex_lock(&lock);
	for (int i = 0; i < n && no < 0; i++) {
		if (strcmp(roster[i].id, want_id) || strcmp(roster[i].ip, want_ip))
			continue;
		struct camera *c = camera_by_id(want_id, 1);
		for (int k = 0; k < MAX_CHANNELS && c; k++) {
			if (!channels[k].open) {
				channels[k].open = 1;
				channels[k].no = no = next_channel++;
				channels[k].dev = roster[i];
				handle = (int)(c - cameras) + 1;
				break;
			}
		}
	}
	pthread_mutex_unlock(&lock);
	if (no < 0)
		return -1;
	jclass cls = (*env)->GetObjectClass(env, self);
	(*env)->SetLongField(env, self, (*env)->GetFieldID(env, cls, "session", "J"), handle);
	msg_callback(env, self, 1, want_id);
	return no;
}

static jint destroy_channel(const char *fn, int ch)
{
	trace(fn, ch);
	pthread_mutex_lock(&lock);
	struct channel *c = open_channel(ch);
	if (c)
		c->open = 0;
	pthread_mutex_unlock(&lock);
	return 0;
}

JNIEXPORT jint FN(NativePMCreateChannel)(JNIEnv *env, jobject self, jstring ip, jint port,
		jstring devId, jstring user, jstring password)
{
	return create_channel(env, self, "NativePMCreateChannel", ip, devId);
}

JNIEXPORT jint FN(NativeAMCreateChannel)(JNIEnv *env, jobject self, jstring ip, jint port,
		jstring devId, jstring user, jstring password)
{
	return create_channel(env, self, "NativeAMCreateChannel", ip, devId);
}

JNIEXPORT jint FN(NativePMDestroyChannel)(JNIEnv *env, jobject self, jint ch)
{
	return destroy_channel("NativePMDestroyChannel", ch);
}

JNIEXPORT jint FN(NativeAMDestroyChannel)(JNIEnv *env, jobject self, jint ch)
{
	return destroy_channel("NativeAMDestroyChannel", ch);
}

JNIEXPORT jint FN(NativeRelease)(JNIEnv *env, jobject self)
{
	char id[STR];
	get_string(env, self, "deviceId", id, sizeof id);
	trace("NativeRelease", 0);
	pthread_mutex_lock(&lock);
	close_channels(id);
	pthread_mutex_unlock(&lock);
	return 0;
}

/* ---- AM: streams ---- */

static jint send_frames(JNIEnv *env, jobject self, const char *fn, int ch, int type, const char *kind)
{
	struct device dev;
	struct settings s;
	if (snapshot(fn, ch, &dev, &s) < 0)
		return -1;
	jclass cls = (*env)->GetObjectClass(env, self);
	jmethodID cb = (*env)->GetMethodID(env, cls, "StreamCallback", "(IIIIIII[BI)V");
	for (int n = 1; n <= 3; n++) {
		char text[STR * 2];
		int len = snprintf(text, sizeof text, "%s %s %d", dev.id, kind, n);
		jbyteArray data = (*env)->NewByteArray(env, len);
		(*env)->SetByteArrayRegion(env, data, 0, len, (const jbyte *)text);
		(*env)->CallVoidMethod(env, self, cb, n == 1, type, len, 25, 40 * n, s.quality, 0, data, len);
		(*env)->DeleteLocalRef(env, data);
		if ((*env)->ExceptionCheck(env))
			return -1;
	}
	return 0;
}

JNIEXPORT jint FN(NativeAMOpenVideoStream)(JNIEnv *env, jobject self, jint ch)
{
	return send_frames(env, self, "NativeAMOpenVideoStream", ch, 1, "video");
}

JNIEXPORT jint FN(NativeAMOpenAudioStream)(JNIEnv *env, jobject self, jint ch)
{
	return send_frames(env, self, "NativeAMOpenAudioStream", ch, 2, "audio");
}

JNIEXPORT jint FN(NativeAMCloseVideoStream)(JNIEnv *env, jobject self, jint ch)
{
	return check("NativeAMCloseVideoStream", ch, 1);
}

JNIEXPORT jint FN(NativeAMCloseAudioStream)(JNIEnv *env, jobject self, jint ch)
{
	return check("NativeAMCloseAudioStream", ch, 1);
}

JNIEXPORT jint FN(NativeAMSwitchHdBd)(JNIEnv *env, jobject self, jint ch, jint value)
{
	return KEEP(NativeAMSwitchHdBd, quality, value == 0 || value == 1);
}

/* ---- PM: commands ---- */

JNIEXPORT jint FN(NativeSetPTZ)(JNIEnv *env, jobject self, jint ch, jint value)
{
	return check("NativeSetPTZ", ch, value >= 0 && value <= 4);
}

static jint set_wifi(int ch, const char *ssid, const char *psw, int level, int type)
{
	struct camera *c = lock_camera(ch, NULL);
	if (!c)
		return -1;
	int ok = ssid[0] && (type == 10 || type == 11);
	if (ok && type == 11) {
		c->s.wifi_set = 1;
		c->s.wifi_level = level;
		snprintf(c->s.wifi_ssid, STR, "%s", ssid);
		snprintf(c->s.wifi_psw, STR, "%s", psw);
	} else if (ok) {
		snprintf(c->s.ap_ssid, STR, "%s", ssid);
		snprintf(c->s.ap_psw, STR, "%s", psw);
	}
	pthread_mutex_unlock(&lock);
	return ok ? 0 : -2;
}

JNIEXPORT jint FN(NativeSetWifiInfo)(JNIEnv *env, jobject self, jint ch, jobject info, jint type)
{
	char ssid[STR], psw[STR];
	trace("NativeSetWifiInfo", ch);
	get_string(env, info, "wifiSsid", ssid, sizeof ssid);
	get_string(env, info, "password", psw, sizeof psw);
	jclass cls = (*env)->GetObjectClass(env, info);
	int level = (*env)->GetIntField(env, info, (*env)->GetFieldID(env, cls, "signalLevel", "I"));
	return set_wifi(ch, ssid, psw, level, type);
}

JNIEXPORT jint FN(NativeSetWifiNew)(JNIEnv *env, jobject self, jint ch, jstring ssid, jstring pwd)
{
	char s[STR], p[STR];
	trace("NativeSetWifiNew", ch);
	copy_jstring(env, ssid, s, sizeof s);
	copy_jstring(env, pwd, p, sizeof p);
	return set_wifi(ch, s, p, 0, 11);
}

JNIEXPORT jint FN(NativeGetWifiList)(JNIEnv *env, jobject self, jint ch, jobject list)
{
	struct settings s;
	if (snapshot("NativeGetWifiList", ch, NULL, &s) < 0)
		return -1;
	if (!s.wifi_set)
		return 0;
	jobject info = new_object(env, "com/zaldefen/lan/entity/WifiInfo");
	set_string(env, info, "wifiSsid", s.wifi_ssid);
	set_string(env, info, "password", s.wifi_psw);
	set_int(env, info, "signalLevel", s.wifi_level);
	list_add(env, list, info);
	return 0;
}

JNIEXPORT jint FN(NativeGetTemp)(JNIEnv *env, jobject self, jint ch, jobject temp)
{
	struct device dev;
	struct settings s;
	if (snapshot("NativeGetTemp", ch, &dev, &s) < 0)
		return -1;
	set_string(env, temp, "curTemp", dev.temp);
	set_string(env, temp, "curHum", dev.hum);
	set_int(env, temp, "curtime", (int)time(NULL));
	set_int(env, temp, "tempType", s.temp_type);
	return 0;
}

JNIEXPORT jint FN(NativeSetMotionSwitch)(JNIEnv *env, jobject self, jint ch, jint value, jint level)
{
	return keep_switch("NativeSetMotionSwitch", ch, offsetof(struct settings, motion), value,
			offsetof(struct settings, motion_level), level);
}

JNIEXPORT jint FN(NativeSetAudioSwitch)(JNIEnv *env, jobject self, jint ch, jint value, jint level)
{
	return keep_switch("NativeSetAudioSwitch", ch, offsetof(struct settings, noise), value,
			offsetof(struct settings, noise_level), level);
}

static int parse_number(const char *s, float *out)
{
	char *end;
	*out = strtof(s, &end);
	return s[0] && !*end;
}

JNIEXPORT jint FN(NativeSetTempSwitch)(JNIEnv *env, jobject self, jint ch, jint value, jint type,
		jstring max, jstring min)
{
	char smax[STR], smin[STR];
	float upper, lower;
	trace("NativeSetTempSwitch", ch);
	copy_jstring(env, max, smax, sizeof smax);
	copy_jstring(env, min, smin, sizeof smin);
	struct camera *c = lock_camera(ch, NULL);
	if (!c)
		return -1;
	int ok = parse_number(smax, &upper) && parse_number(smin, &lower);
	if (ok) {
		c->s.temp_alarm = value;
		c->s.temp_type = type;
		c->s.upper = upper;
		c->s.lower = lower;
	}
	pthread_mutex_unlock(&lock);
	return ok ? 0 : -2;
}

JNIEXPORT jint FN(NativeSetElectricitySwitch)(JNIEnv *env, jobject self, jint ch, jint value)
{
	return KEEP(NativeSetElectricitySwitch, electricity, 1);
}

JNIEXPORT jint FN(NativeSetDefaultAlarmRing)(JNIEnv *env, jobject self, jint ch, jint value)
{
	return KEEP(NativeSetDefaultAlarmRing, alarmtone, 1);
}

JNIEXPORT jint FN(NativeCtrlCurAlarmRing)(JNIEnv *env, jobject self, jint ch, jint value)
{
	return KEEP(NativeCtrlCurAlarmRing, ring_ctrl, 1);
}

JNIEXPORT jint FN(NativeGetDevAttr)(JNIEnv *env, jobject self, jint ch, jobject attr)
{
	struct device dev;
	struct settings s;
	if (snapshot("NativeGetDevAttr", ch, &dev, &s) < 0)
		return -1;
	set_string(env, attr, "devId", dev.id);
	set_string(env, attr, "devName", dev.name);
	set_string(env, attr, "devType", dev.type);
	set_string(env, attr, "apSsid", s.ap_ssid);
	set_string(env, attr, "apPsw", s.ap_psw);
	const char *none[] = { "fw", "hw", "wifiMac", "lineMac", "recordDuration" };
	for (size_t i = 0; i < sizeof none / sizeof *none; i++)
		set_string(env, attr, none[i], "");
	set_int(env, attr, "motion", s.motion);
	set_int(env, attr, "MotionSensitivity", s.motion_level);
	set_int(env, attr, "noise", s.noise);
	set_int(env, attr, "AudioSensitivity", s.noise_level);
	set_int(env, attr, "TemperatureAlarm", s.temp_alarm);
	set_int(env, attr, "tempType", s.temp_type);
	set_int(env, attr, "alarmtone", s.alarmtone);
	jclass cls = (*env)->GetObjectClass(env, attr);
	(*env)->SetFloatField(env, attr, (*env)->GetFieldID(env, cls, "Upperlimit", "F"), s.upper);
	(*env)->SetFloatField(env, attr, (*env)->GetFieldID(env, cls, "Lowerlimit", "F"), s.lower);
	return 0;
}

JNIEXPORT jint FN(NativeResetFactory)(JNIEnv *env, jobject self, jint ch)
{
	trace("NativeResetFactory", ch);
	struct camera *c = lock_camera(ch, NULL);
	if (!c)
		return -1;
	memset(&c->s, 0, sizeof c->s);
	pthread_mutex_unlock(&lock);
	return 0;
}

JNIEXPORT jint FN(NativeTransmit)(JNIEnv *env, jobject self, jint ch, jstring cmd, jobject carrier)
{
	if (check("NativeTransmit", ch, 1) < 0)
		return -1;
	jclass cls = (*env)->GetObjectClass(env, carrier);
	(*env)->SetObjectField(env, carrier,
			(*env)->GetFieldID(env, cls, "strData", "Ljava/lang/String;"), cmd);
	return 0;
}

JNIEXPORT jint FN(NativeStartSpeak)(JNIEnv *env, jobject self, jint ch)
{
	int value = 1;
	return KEEP(NativeStartSpeak, speaking, 1);
}

JNIEXPORT jint FN(NativeStopSpeak)(JNIEnv *env, jobject self, jint ch)
{
	int value = 0;
	return KEEP(NativeStopSpeak, speaking, 1);
}

JNIEXPORT jint FN(NativeSendSpeakData)(JNIEnv *env, jobject self, jint ch, jbyteArray data, jint len)
{
	int speaking = READ(NativeSendSpeakData, speaking);
	return speaking < 0 ? -1 : (speaking ? 0 : -2);
}

JNIEXPORT jint FN(NativeSetVideoBrightness)(JNIEnv *env, jobject self, jint ch, jint value)
{
	return KEEP(NativeSetVideoBrightness, brightness, value >= 0);
}

JNIEXPORT jint FN(NativeGetVideoBrightness)(JNIEnv *env, jobject self, jint ch)
{
	return READ(NativeGetVideoBrightness, brightness);
}

JNIEXPORT jint FN(NativeSysReqLed)(JNIEnv *env, jobject self, jint ch, jint value)
{
	return KEEP(NativeSysReqLed, led, value == 0 || value == 1);
}

JNIEXPORT jint FN(NativeSysReqRecord)(JNIEnv *env, jobject self, jint ch, jint value)
{
	return KEEP(NativeSysReqRecord, record, value == 0 || value == 1);
}

JNIEXPORT jint FN(NativeSysReqShutdown)(JNIEnv *env, jobject self, jint ch)
{
	trace("NativeSysReqShutdown", ch);
	struct device dev;
	if (!lock_camera(ch, &dev))
		return -1;
	close_channels(dev.id);
	pthread_mutex_unlock(&lock);
	msg_callback(env, self, 2, dev.id);
	return 0;
}

JNIEXPORT jint FN(NativeCalibrationTime)(JNIEnv *env, jobject self, jint ch, jstring iso8601Time,
		jstring timeZone)
{
	char date[STR], zone[STR];
	trace("NativeCalibrationTime", ch);
	copy_jstring(env, iso8601Time, date, sizeof date);
	copy_jstring(env, timeZone, zone, sizeof zone);
	struct camera *c = lock_camera(ch, NULL);
	if (!c)
		return -1;
	snprintf(c->s.calibration, sizeof c->s.calibration, "%s %s", date, zone);
	pthread_mutex_unlock(&lock);
	return 0;
}

JNIEXPORT jint FN(NativeServerType)(JNIEnv *env, jobject self, jint ch, jint value)
{
	return KEEP(NativeServerType, server_type, 1);
}

/* ---- session values without a LanConnection method ---- */

JNIEXPORT jint FN(NativeSetNoiseLevel)(JNIEnv *env, jobject self, jint ch, jint value)
{
	return KEEP(NativeSetNoiseLevel, noise_db, value >= 0);
}

JNIEXPORT jint FN(NativeGetNoiseLevel)(JNIEnv *env, jobject self, jint ch)
{
	return READ(NativeGetNoiseLevel, noise_db);
}

JNIEXPORT jint FN(NativeSetRtspSwitchStatus)(JNIEnv *env, jobject self, jint ch, jint value)
{
	return KEEP(NativeSetRtspSwitchStatus, rtsp, value >= 0);
}

JNIEXPORT jint FN(NativeGetRtspSwitchStatus)(JNIEnv *env, jobject self, jint ch)
{
	return READ(NativeGetRtspSwitchStatus, rtsp);
}

JNIEXPORT jint FN(NativeSetWorkEnvironment)(JNIEnv *env, jobject self, jint ch, jint value)
{
	return KEEP(NativeSetWorkEnvironment, work_env, value >= 0);
}

JNIEXPORT jint FN(NativeGetWorkEnvironment)(JNIEnv *env, jobject self, jint ch)
{
	return READ(NativeGetWorkEnvironment, work_env);
}

/* ImageColor and VideoResolutionInfo have no members: only the channel is checked. */
JNIEXPORT jint FN(NativeGetImageColor)(JNIEnv *env, jobject self, jint ch, jobject color)
{
	return check("NativeGetImageColor", ch, 1);
}

JNIEXPORT jint FN(NativeSetImageColor)(JNIEnv *env, jobject self, jint ch, jobject color)
{
	return check("NativeSetImageColor", ch, 1);
}

JNIEXPORT jint FN(NativeGetVideoResolutionInfo)(JNIEnv *env, jobject self, jint ch, jobject hd, jobject bd)
{
	return check("NativeGetVideoResolutionInfo", ch, 1);
}

JNIEXPORT jint FN(NativeSetVideoResolutionInfo)(JNIEnv *env, jobject self, jint ch, jobject hd, jobject bd)
{
	return check("NativeSetVideoResolutionInfo", ch, 1);
}

/* ---- the SD card ---- */

/* The devId behind an open channel, or -1. */
static int channel_device(const char *fn, int ch, char *id)
{
	struct device dev;
	struct settings s;
	if (snapshot(fn, ch, &dev, &s) < 0)
		return -1;
	snprintf(id, STR, "%s", dev.id);
	return 0;
}

JNIEXPORT jint FN(NativeGetVideoListForDay)(JNIEnv *env, jobject self, jint ch, jstring date,
		jint fileType, jobject list)
{
	char id[STR], day[STR], path[2048];
	char *names[MAX_FILES];
	if (channel_device("NativeGetVideoListForDay", ch, id) < 0)
		return -1;
	if (!date)
		return -2;
	copy_jstring(env, date, day, sizeof day);
	int n = list_sd(id, day, names);
	for (int i = 0; i < n; i++) {
		if (fileType != 1 || strstr(names[i], "alarm")) {
			jobject f = new_object(env, "com/zaldefen/lan/entity/FileDay");
			sd_path(id, names[i], path, sizeof path);
			set_string(env, f, "file", names[i]);
			jclass cls = (*env)->GetObjectClass(env, f);
			(*env)->SetFloatField(env, f, (*env)->GetFieldID(env, cls, "size", "F"),
					(float)file_size(path));
			list_add(env, list, f);
		}
		free(names[i]);
	}
	return 0;
}

JNIEXPORT jint FN(NativeGetVideoListForMonth)(JNIEnv *env, jobject self, jint ch, jstring date,
		jobject list)
{
	char id[STR], month[STR];
	char *names[MAX_FILES];
	if (channel_device("NativeGetVideoListForMonth", ch, id) < 0)
		return -1;
	copy_jstring(env, date, month, sizeof month);
	if (strlen(month) < 6)
		return -2;
	month[6] = 0;
	int n = list_sd(id, month, names);
	for (int i = 0; i < n;) {
		int count = 1;
		while (i + count < n && !strncmp(names[i], names[i + count], 8))
			count++;
		char day[9];
		snprintf(day, sizeof day, "%s", names[i]);
		jobject m = new_object(env, "com/zaldefen/lan/entity/FileMonth");
		set_string(env, m, "day", day);
		set_int(env, m, "count", count);
		list_add(env, list, m);
		for (int k = 0; k < count; k++)
			free(names[i + k]);
		i += count;
	}
	return 0;
}

static int copy_file(const char *from, const char *to)
{
	FILE *in = fopen(from, "rb");
	if (!in)
		return -3;
	FILE *out = fopen(to, "wb");
	if (!out) {
		fclose(in);
		return -2;
	}
	char buf[8192];
	size_t n;
	while ((n = fread(buf, 1, sizeof buf, in)) > 0)
		fwrite(buf, 1, n, out);
	fclose(in);
	fclose(out);
	return 0;
}

static int download(JNIEnv *env, jobject self, const char *fn, int ch, jobject info, int copy)
{
	char id[STR], name[STR], save[1024], path[2048];
	if (channel_device(fn, ch, id) < 0)
		return -1;
	get_string(env, info, "filename", name, sizeof name);
	get_string(env, info, "savepath", save, sizeof save);
	sd_path(id, name, path, sizeof path);
	if (!name[0] || !file_exists(path))
		return -3;
	return copy ? copy_file(path, save) : 0;
}

JNIEXPORT jint FN(NativeStartDownloadVideo)(JNIEnv *env, jobject self, jint ch, jobject info)
{
	return download(env, self, "NativeStartDownloadVideo", ch, info, 1);
}

JNIEXPORT jint FN(NativeStopDownloadVideo)(JNIEnv *env, jobject self, jint ch, jobject info)
{
	return download(env, self, "NativeStopDownloadVideo", ch, info, 0);
}

JNIEXPORT jint FN(NativeDeleteFile)(JNIEnv *env, jobject self, jint ch, jstring fileName)
{
	char id[STR], name[STR], path[2048];
	if (channel_device("NativeDeleteFile", ch, id) < 0)
		return -1;
	copy_jstring(env, fileName, name, sizeof name);
	sd_path(id, name, path, sizeof path);
	return name[0] && file_exists(path) && unlink(path) == 0 ? 0 : -3;
}

JNIEXPORT jint FN(NativeDevTakePhoto)(JNIEnv *env, jobject self, jint ch)
{
	char id[STR], name[64], path[2048];
	if (channel_device("NativeDevTakePhoto", ch, id) < 0)
		return -1;
	time_t now = time(NULL);
	strftime(name, sizeof name, "%Y%m%d_%H%M%S.jpg", localtime(&now));
	sd_path(id, NULL, path, sizeof path);
	mkdir(path, 0755);
	sd_path(id, name, path, sizeof path);
	FILE *f = fopen(path, "wb");
	if (!f)
		return -2;
	fprintf(f, "%s photo %s\n", id, name);
	fclose(f);
	return 0;
}

JNIEXPORT jstring FN(NativeQueryDayLog)(JNIEnv *env, jobject self, jint ch, jstring time)
{
	char id[STR], day[STR], name[STR + 8], path[2048];
	if (channel_device("NativeQueryDayLog", ch, id) < 0)
		return NULL;
	copy_jstring(env, time, day, sizeof day);
	snprintf(name, sizeof name, "%s.log", day);
	sd_path(id, name, path, sizeof path);
	long size = file_size(path);
	FILE *f = size < 0 ? NULL : fopen(path, "rb");
	if (!f)
		return NULL;
	char *text = calloc(1, size + 1);
	size_t got = fread(text, 1, size, f);
	text[got] = 0;
	fclose(f);
	jstring result = (*env)->NewStringUTF(env, text);
	free(text);
	return result;
}
