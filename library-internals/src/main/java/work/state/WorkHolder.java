// Library-internal lines cut verbatim from src/main/java/work/state/WorkHolder.java (first commit 048378c); not built.
// lines 15-15
import android.database.Cursor;
// lines 20-22
import androidx.datastore.preferences.protobuf.x0_2;
import androidx.datastore.preferences.protobuf.z0_2;
import androidx.work.impl.WorkDatabase;
// lines 25-51
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.A3_2;
import com.google.android.gms.internal.ads.Az;
import com.google.android.gms.internal.ads.Bq;
import com.google.android.gms.internal.ads.Cz;
import com.google.android.gms.internal.ads.Fr;
import com.google.android.gms.internal.ads.G3_2;
import com.google.android.gms.internal.ads.GB;
import com.google.android.gms.internal.ads.Lu;
import com.google.android.gms.internal.ads.M7;
import com.google.android.gms.internal.ads.Mv;
import com.google.android.gms.internal.ads.Sh;
import com.google.android.gms.internal.ads.Tz;
import com.google.android.gms.internal.ads.Wu;
import com.google.android.gms.internal.ads.X4_2;
import com.google.android.gms.internal.ads.Yu;
import com.google.android.gms.internal.ads.Z9;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.iB;
import com.google.android.gms.internal.ads.lC;
import com.google.android.gms.internal.ads.q3_2;
import com.google.android.gms.internal.ads.tg;
import com.google.android.gms.internal.ads.un;
import com.google.android.gms.internal.ads.xg;
import com.google.android.gms.internal.ads.xq;
// lines 53-54
import h4.X_2;
import h4.y0_2;
// lines 56-57
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
// lines 60-60
import java.util.HashMap;
// lines 64-64
import java.util.Map;
// lines 66-67
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
// lines 70-70
public final class WorkHolder implements iB, Mv {
// lines 81-91
    /**
     * Same slots as the five-argument constructor, but fourth is passed first; the boolean only
     * tells the two signatures apart and is not stored.
     */
    public WorkHolder(Object fourth, Object first, Object second, Object third, int tag, boolean ignored) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
// lines 101-110
    /**
     * insertSystemIdInfo uses second; getSystemIdInfo queries first directly.
     */
    public WorkHolder(WorkDatabase workDatabase) {
        this.tag = 0;
        this.first = workDatabase;
        this.second = new TopicsResult(workDatabase, 2);
        this.third = new SystemIdStatement(workDatabase, 0);
        this.fourth = new SystemIdStatement(workDatabase, 1);
    }
// lines 138-232
    public WorkHolder(x0_2 source, z0_2 formatter, f0.i builderProvider) {
        this.tag = 3;
        this.first = source;
        this.second = "";
        this.third = formatter;
        this.fourth = builderProvider;
    }

    /**
     * first maps each cache key to its waiting requests; a key mapped to null means one request is
     * in flight and none are waiting.
     */
    public WorkHolder(q3_2 cacheDispatcher, PriorityBlockingQueue networkQueue, X4_2 cache) {
        this.tag = 4;
        this.first = new HashMap();
        this.fourth = cache;
        this.second = cacheDispatcher;
        this.third = networkQueue;
    }

    public WorkHolder(Tz tz, Lu lu, Lu lu2, Lu lu3) {
        Cz cz;
        this.tag = 8;
        // A null tz falls back to the shared Tz.E instead of being wrapped by Cz.s.
        if (tz == null) {
            Az az = Cz.B;
            cz = Tz.E;
        } else {
            cz = Cz.s(tz);
        }
        this.first = cz;
        this.second = lu;
        this.third = lu2;
        this.fourth = lu3;
    }

    /**
     * Tag 10 is a scope: first is the enclosing scope, third holds its values, and names in fourth
     * are left unchanged by putLocal and defineValue.
     */
    public WorkHolder(WorkHolder workHolder, FetchTopicsContinuation fetchTopicsContinuation) {
        this.tag = 10;
        this.third = new HashMap();
        this.fourth = new HashMap();
        this.first = workHolder;
        this.second = fetchTopicsContinuation;
    }

    /**
     * Every tracker gets the application context rather than the caller's, so holding them does
     * not keep an activity alive.
     */
    public WorkHolder(Context context, A.c_2 taskExecutor) {
        this.tag = 11;
        F5.i.e("context", context);
        Context applicationContext = context.getApplicationContext();
        F5.i.d("context.applicationContext", applicationContext);
        this.first = new e1.a_2(applicationContext, taskExecutor, 0);
        Context applicationContext2 = context.getApplicationContext();
        F5.i.d("context.applicationContext", applicationContext2);
        this.second = new e1.a_2(applicationContext2, taskExecutor, 1);
        Context applicationContext3 = context.getApplicationContext();
        F5.i.d("context.applicationContext", applicationContext3);
        String str = e1.h_2.a;
        e1.g_2 networkTracker = new e1.g_2(applicationContext3, taskExecutor);
        this.third = networkTracker;
        Context applicationContext4 = context.getApplicationContext();
        F5.i.d("context.applicationContext", applicationContext4);
        this.fourth = new e1.a_2(applicationContext4, taskExecutor, 2);
    }

    public WorkHolder(Z5.a_2 source) {
        this.tag = 13;
        this.third = "";
        this.fourth = "";
        this.first = source;
        // second is read from the source once, here, and is not refreshed afterwards.
        this.second = source.b().a();
    }

    public WorkHolder(int tag) {
        this.tag = tag;
        // Tag 12 leaves every slot null; any other tag presets fourth to GB.h, so
        // buildCipherParams then needs only key size, IV size and tag size.
        switch (tag) {
            case 12:
                return;
            default:
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = GB.h;
                return;
        }
    }
// lines 234-330
    private final void ignoreError(Throwable th) {
    }

    @Override
    public void a(Object obj) {
        switch (this.tag) {
            case 5:
                Map params = (Map) obj;
                List list = (List) this.first;
                String str = (String) this.second;
                ((xg) this.fourth).t(params, list, str);
                return;
            default:
                tg view = (tg) obj;
                Wu wu = (Wu) this.first;
                view.H(wu, (Yu) this.second);
                xg client = view.zzN();
                // Both flag checks also require a non-null client, because zzN's result is tested
                // before use.
                if (((Boolean) zzbe.zzc().a(M7.X9)).booleanValue() && client != null) {
                    un config = (un) this.fourth;
                    client.c((Sh) this.third, config.i, config.j);
                    client.e((Sh) this.third, config.i, config.d);
                }
                if (((Boolean) zzbe.zzc().a(M7.Qc)).booleanValue() && client != null && zzv.zzo().e(client.A.getContext())) {
                    client.g("/logScionEvent");
                    HashMap map = new HashMap();
                    client.a("/logScionEvent", new Z9(client.A.getContext(), 1, wu.w0));
                    return;
                }
                return;
        }
    }

    /**
     * Collects every missing field before throwing, so one exception lists them all; with only
     * parameterKey unset the message is "Missing required properties: parameterKey".
     */
    public X_2 build() {
        String missing = ((y0_2) this.first) == null ? " rolloutVariant" : "";
        if (((String) this.second) == null) {
            missing = missing.concat(" parameterKey");
        }
        if (((String) this.third) == null) {
            missing = s1.g_2.d(missing, " parameterValue");
        }
        if (((Long) this.fourth) == null) {
            missing = s1.g_2.d(missing, " templateVersion");
        }
        if (missing.isEmpty()) {
            return new X_2((y0_2) this.first, (String) this.second, (String) this.third, (Long) this.fourth);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * All four settings must be present, but only the key size and the variant are passed to lC.
     */
    public lC buildCipherParams() throws GeneralSecurityException {
        Integer num = (Integer) this.first;
        if (num == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        GB gb = (GB) this.fourth;
        if (gb == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        if (((Integer) this.second) == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if (((Integer) this.third) == null) {
            throw new GeneralSecurityException("Tag size is not set");
        }
        return new lC(num.intValue(), gb);
    }

    public com.google.android.gms.internal.measurement.o_2 evaluate(com.google.android.gms.internal.measurement.o_2 statement) {
        return ((FetchTopicsContinuation) this.second).q(this, statement);
    }

    /**
     * Returns o_2.r when statements is empty; otherwise it returns the last result evaluated.
     */
    public com.google.android.gms.internal.measurement.o_2 evaluateAll(com.google.android.gms.internal.measurement.f statements) {
        Iterator it = statements.s();
        com.google.android.gms.internal.measurement.o_2 result = com.google.android.gms.internal.measurement.o_2.r;
        while (it.hasNext()) {
            com.google.android.gms.internal.measurement.o_2 statement = statements.l(((Integer) it.next()).intValue());
            FetchTopicsContinuation fetchTopicsContinuation = (FetchTopicsContinuation) this.second;
            result = fetchTopicsContinuation.q(this, statement);
            // Stop at the first control-flow result
            if (result instanceof com.google.android.gms.internal.measurement.i) {
                break;
            }
        }
        return result;
    }
// lines 399-629
    /**
     * Accepts only AES key lengths of 16, 24 or 32 bytes (128, 192 or 256 bits); a rejected size
     * leaves first unchanged.
     */
    public void setKeySize(int keySizeInBytes) throws InvalidAlgorithmParameterException {
        if (keySizeInBytes != 16 && keySizeInBytes != 24 && keySizeInBytes != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(keySizeInBytes)));
        }
        this.first = Integer.valueOf(keySizeInBytes);
    }

    @Override
    public void zza() {
        switch (this.tag) {
            case 7:
                ((Bq) ((Fr) this.first).e).b((cv) this.second, (Wu) this.third, (xq) this.fourth);
                return;
            default:
                // Every tag except 7 sets second to 12 here.
                this.second = 12;
                return;
        }
    }

    public SystemIdInfo getSystemIdInfo(WorkGenerationalId id) {
        F5.i.e("id", id);
        // Bind indices are 1-based: 1 is work_spec_id and 2 is generation.
        H0.k_2 query = H0.k_2.c("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2);
        String workSpecId = id.workSpecId;
        // A null id binds SQL NULL, and "=" never matches NULL, so the query then finds no row.
        if (workSpecId == null) {
            query.k(1);
        } else {
            query.r(workSpecId, 1);
        }
        query.o(2, id.generation);
        WorkDatabase workDatabase = (WorkDatabase) this.first;
        workDatabase.b();
        Cursor cursor = workDatabase.n(query, null);
        try {
            int workSpecIdIndex = h6.b_2.h(cursor, "work_spec_id");
            int generationIndex = h6.b_2.h(cursor, "generation");
            int systemIdIndex = h6.b_2.h(cursor, "system_id");
            SystemIdInfo systemIdInfo = null;
            // Returns null when no row matches; if several rows match, only the first is read.
            if (cursor.moveToFirst()) {
                String string = cursor.isNull(workSpecIdIndex) ? null : cursor.getString(workSpecIdIndex);
                int generation = cursor.getInt(generationIndex);
                int systemId = cursor.getInt(systemIdIndex);
                systemIdInfo = new SystemIdInfo(string, generation, systemId);
            }
            return systemIdInfo;
        } finally {
            cursor.close();
            query.d();
        }
    }

    public void insertSystemIdInfo(SystemIdInfo systemIdInfo) {
        WorkDatabase workDatabase = (WorkDatabase) this.first;
        workDatabase.b();
        workDatabase.c();
        // k in finally runs whether or not the insert throws; p is reached only when it completes.
        try {
            ((TopicsResult) this.second).f(systemIdInfo);
            workDatabase.p();
        } finally {
            workDatabase.k();
        }
    }

    /**
     * Searches this scope, then each enclosing scope through first; names listed in fourth are not
     * consulted.
     */
    public boolean isDefined(String name) {
        WorkHolder successor = this;
        do {
            if (((HashMap) successor.third).containsKey(name)) {
                return true;
            }
            successor = (WorkHolder) successor.first;
        } while (successor != null);
        return false;
    }

    @Override
    public void n(Throwable th) {
        switch (this.tag) {
            case 5:
                zzo.zzj("Failed to parse gmsg params for: ".concat(String.valueOf((Uri) this.third)));
                return;
            default:
                return;
        }
    }

    /**
     * Both this method and holdIfInFlight synchronize on this, so the map and its waiting lists
     * change together.
     */
    public synchronized void onRequestFinished(A3_2 request) {
        String cacheKey = request.zzj();
        List list = (List) ((HashMap) this.first).remove(cacheKey);
        if (list == null || list.isEmpty()) {
            return;
        }
        if (G3_2.a) {
            G3_2.c("%d waiting requests for cacheKey=%s; resend to network", Integer.valueOf(list.size()), cacheKey);
        }
        // The remaining waiters are put back under the key, which keeps the key marked as in
        // flight for the request being resent.
        A3_2 nextRequest = (A3_2) list.remove(0);
        ((HashMap) this.first).put(cacheKey, list);
        synchronized (nextRequest.E) {
            nextRequest.K = this;
        }
        // If interrupted, the thread's interrupt flag is restored, and the dispatcher in second
        // gets D set and is interrupted.
        try {
            ((BlockingQueue) this.third).put(nextRequest);
        } catch (InterruptedException e) {
            G3_2.b("Couldn't add request to queue. %s", e.toString());
            Thread.currentThread().interrupt();
            q3_2 cacheDispatcher = (q3_2) this.second;
            cacheDispatcher.D = true;
            cacheDispatcher.interrupt();
        }
    }

    /**
     * Returns true and parks the request when its key is already present; otherwise records the
     * key and returns false, so the caller sends it.
     */
    public synchronized boolean holdIfInFlight(A3_2 request) {
        String cacheKey = request.zzj();
        HashMap map = (HashMap) this.first;
        if (map.containsKey(cacheKey)) {
            List list = (List) ((HashMap) this.first).get(cacheKey);
            // A null list means one request is in flight and nothing is waiting yet.
            if (list == null) {
                list = new ArrayList();
            }
            request.zzm("waiting-for-response");
            list.add(request);
            ((HashMap) this.first).put(cacheKey, list);
            if (G3_2.a) {
                G3_2.a("Request for cacheKey=%s is in flight, putting on hold.", cacheKey);
            }
            return true;
        }
        ((HashMap) this.first).put(cacheKey, null);
        synchronized (request.E) {
            request.K = this;
        }
        if (G3_2.a) {
            G3_2.a("new request, sending to network %s", cacheKey);
        }
        return false;
    }

    /**
     * Writes only to this scope, never to enclosing ones; a null value removes the name.
     */
    public void putLocal(String name, com.google.android.gms.internal.measurement.o_2 value) {
        HashMap map = (HashMap) this.third;
        HashMap map2 = (HashMap) this.fourth;
        if (map2.containsKey(name)) {
            return;
        }
        if (value == null) {
            map.remove(name);
        } else {
            map.put(name, value);
        }
    }

    public void setDefaultTagSize() {
        this.third = 16;
    }

    /**
     * The child shares the continuation and starts with empty maps; lookups reach this scope
     * through the child's first.
     */
    public WorkHolder createChild() {
        return new WorkHolder(this, (FetchTopicsContinuation) this.second);
    }

    /**
     * When no enclosing scope defines the name, it is stored in this scope.
     */
    public void defineValue(String name, com.google.android.gms.internal.measurement.o_2 value) {
        WorkHolder context = this;
        // Walk up to the enclosing scope that already defines the name
        while (!((HashMap) context.third).containsKey(name)) {
            WorkHolder workHolder = (WorkHolder) context.first;
            if (workHolder == null || !workHolder.isDefined(name)) {
                break;
            } else {
                context = workHolder;
            }
        }
        // The check against fourth applies to the scope chosen above, not necessarily to this one.
        HashMap map2 = (HashMap) context.fourth;
        if (map2.containsKey(name)) {
            return;
        }
        HashMap map = (HashMap) context.third;
        if (value == null) {
            map.remove(name);
        } else {
            map.put(name, value);
        }
    }

    /**
     * The innermost definition wins; throws IllegalArgumentException when no scope in the chain
     * defines the name.
     */
    public com.google.android.gms.internal.measurement.o_2 resolveIdentifier(String name) {
        WorkHolder context = this;
        do {
            HashMap map = (HashMap) context.third;
            if (map.containsKey(name)) {
                return (com.google.android.gms.internal.measurement.o_2) map.get(name);
            }
            context = (WorkHolder) context.first;
        } while (context != null);
        throw new IllegalArgumentException(s1.g_2.d(name, " is not defined"));
    }
