// Library-internal lines cut verbatim from src/main/java/app/alarm/editor/AlarmsFragment.java (first commit 048378c); not built.
// inlined library body, replaced in the app by: kotlin.LazyKt.lazy(() -> new ViewModelProvider(this).get(ListHolder.class)) (by viewModels())
        OwnerLambda ownerProducer = new OwnerLambda(this, 0);

        final ParentLambda storeProducer = new ParentLambda(1, this);
        final s5.c_2 owner = Q3.b_2.o(s5.d_2.NONE, new BaseSettingsActivity(storeProducer, 0));

        this.viewModel = new PreferenceWriteHolder(
                F5.r_2.a(ListHolder.class),
                new DebugLog(owner, 0),
                ownerProducer,
                new DebugLog(owner, 1)
        );
// (current file) lines 5-5
import app.alarm.PreferenceWriteHolder;
// (current file) lines 17-17
import lambdas.ParentLambda;
// inlined library body, replaced in the app by: animator.isRunning(animationEndAction)
            if (!animator.f()) {
                animationEndAction.a();
            } else {
                animator.b.add(animationEndAction);
            }
