package com.torvolio.testing;

import com.torvolio.common.db.ProfileDB;
import com.torvolio.stub.BackendStub;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A hospital, its doctor and consults with him on the back-end stand-in, as the service's staff set them up. */
public final class Consults {
    public static final long HOSPITAL = 7, DOCTOR = 70;
    public static final String DOCTOR_IM = "doctor-im-70";

    private Consults() {
    }

    /** The hospital and its doctor (once for a server). */
    public static void doctor(BackendStub server) {
        // Only the doctors list is checked; if it is not empty, the hospital is assumed present
        // too.
        if (!server.data(null, "doctors").isEmpty()) {
            return;
        }
        server.data(null, "hospitals").add(row("hospitalId", HOSPITAL, "name", "市第一医院", "introduction", "三级甲等综合医院", "banner", "http://img.example/h7.png"));
        server.data(null, "doctors").add(row("doctorId", DOCTOR, "hospitalId", HOSPITAL, "name", "王医生", "title", "主任医师", "hospital", "市第一医院",
                "section", "心内科", "specialty", "心律失常", "imId", DOCTOR_IM, "service", row("price", "99.00")));
    }

    /** A consult of the logged-in account's current profile with the doctor: status 0 not started, 1 consulting, 2 finished. */
    public static long session(BackendStub server, String phone, int status, Object... more) {
        doctor(server);
        List<Map<String, Object>> sessions = server.data(phone, "sessions");
        // The id is the phone's digits from index 7, times 10, plus the count so far. For example
        // "13800001321" gives 1321, so 13210 for the first session and 13211 for the next. This
        // stays unique for up to 10 sessions per phone.
        long id = Long.parseLong(phone.substring(7)) * 10 + sessions.size();
        Map<String, Object> s = row("sessionId", id, "doctorId", DOCTOR, "profileId", ProfileDB.getCurrentProfileId(), "status", status,
                "consultEndTime", status == 0 ? 0 : System.currentTimeMillis() + (status == 1 ? 3600_000L : -3600_000L));
        // Extra key-values replace the defaults above.
        s.putAll(row(more));
        sessions.add(s);
        return id;
    }

    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> row = new HashMap<>();
        // Keys and values alternate. An odd count throws on the last key, and a repeated key keeps
        // its later value.
        for (int i = 0; i < kv.length; i += 2) row.put((String) kv[i], kv[i + 1]);
        return row;
    }
}
