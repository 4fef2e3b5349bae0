// Library-internal lines cut verbatim from src/main/java/app/alarm/list/TimerListAdapter.java (first commit 048378c); not built.
// inlined library body, replaced in the app by: lottieAnimationView.pauseAnimation()
            lottieAnimationView.L = false;
            lottieAnimationView.H_3.i();
// inlined library body, replaced in the app by: lottieAnimationView.playAnimation()
            lottieAnimationView.N.add(l1.g_2.PLAY_OPTION);
            lottieAnimationView.H_3.j();
