package com.evvovik.flowtime.features.screens.home;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.evvovik.flowtime.core.design.model.ScreenType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Holds this screen's fixed composable lambdas as static singletons, so each is built once and
 * reused across recompositions.
 */
public final class ComposableSingletons$HomeScreenKt {
    public static final ComposableSingletons$HomeScreenKt INSTANCE = new ComposableSingletons$HomeScreenKt();

    /**
     * This content takes padding and renders HomeContent with a screen callback that does nothing.
     */
    private static Function3<PaddingValues, Composer, Integer, Unit> lambda$794948291 = (Function3) ComposableLambdaKt.composableLambdaInstance(794948291, false, new Function3<PaddingValues, Composer, Integer, Unit>() {
        @Override
        public Unit invoke(PaddingValues paddingValues, Composer composer, Integer num) {
            invoke(paddingValues, composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(PaddingValues it, Composer $composer, int $changed) {
            // When the change bits mark no changed inputs and the composer allows skipping, the
            // earlier output is kept.
            if (($changed & 0x11) == 16 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                // Trace events fire only while a trace is recording, and each start must pair with
                // the end below.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(794948291, $changed, -1,
                            "com.evvovik.flowtime.features.screens.home.ComposableSingletons$HomeScreenKt.lambda$794948291.<anonymous> (HomeScreen.kt:142)");
                }
                // The no-op callback is remembered, so every recomposition passes the same
                // instance instead of allocating a new one.
                $composer.startReplaceGroup(1849434622);
                Object o = $composer.rememberedValue();
                // Empty marks the first composition, and only then is the callback created and
                // stored.
                if (o == Composer.Companion_2.getEmpty()) {
                    // Screen selection is ignored here
                    o = (Function1<ScreenType, Unit>) screenType -> Unit.INSTANCE;
                    $composer.updateRememberedValue(o);
                }
                Function1 function = (Function1) o;
                $composer.endReplaceGroup();
                HomeScreenKt.HomeContent(null, function, $composer, 48, 1);
                // This closes the trace section opened above, under the same check.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
    });

    /**
     * This item slot shows only the home title.
     */
    private static Function3<LazyItemScope, Composer, Integer, Unit> _lambda$_1046740019 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1046740019, false, new Function3<LazyItemScope, Composer, Integer, Unit>() {
        @Override
        public Unit invoke(LazyItemScope lazyItemScope, Composer composer, Integer num) {
            invoke(lazyItemScope, composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(LazyItemScope $this$item, Composer $composer, int $changed) {
            if (($changed & 0x11) == 16 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1046740019, $changed, -1,
                            "com.evvovik.flowtime.features.screens.home.ComposableSingletons$HomeScreenKt.lambda$-1046740019.<anonymous> (HomeScreen.kt:57)");
                }
                HomeScreenKt.HomeTitle($composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
    });

    /**
     * This item slot adds 32 dp of vertical space.
     */
    private static Function3<LazyItemScope, Composer, Integer, Unit> lambda$482584740 = (Function3) ComposableLambdaKt.composableLambdaInstance(482584740, false, new Function3<LazyItemScope, Composer, Integer, Unit>() {
        @Override
        public Unit invoke(LazyItemScope lazyItemScope, Composer composer, Integer num) {
            invoke(lazyItemScope, composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(LazyItemScope $this$item, Composer $composer, int $changed) {
            if (($changed & 0x11) == 16 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(482584740, $changed, -1,
                            "com.evvovik.flowtime.features.screens.home.ComposableSingletons$HomeScreenKt.lambda$482584740.<anonymous> (HomeScreen.kt:56)");
                }
                SpacerKt.Spacer(SizeKt.height_3ABfNKs((Modifier) Modifier.Companion_2, Dp.constructor_impl(32)), $composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
    });

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    private ComposableSingletons$HomeScreenKt() {
    }

    /**
     * These getters expose the shared lambdas, so callers receive the same object every time.
     */
    public final Function3<PaddingValues, Composer, Integer, Unit> getLambda$794948291$screens_release() {
        return lambda$794948291;
    }

    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda$_1046740019$screens_release() {
        return _lambda$_1046740019;
    }

    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda$482584740$screens_release() {
        return lambda$482584740;
    }
}
