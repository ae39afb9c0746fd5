#!/usr/bin/env python3
"""Development aid: repoints imports of decompiled alias names at the real classes, tree-wide.
Usage: scripts/repoint-aliases.py src/main/java [old.Name=real.Name ...] (a built-in table of known aliases is applied too).
Java: the import line and the simple name's uses in that file; Kotlin: `import real as Alias`."""
import re, sys, os
ROOT = sys.argv[1]
MAP = {
 'app.flow.r_2': 'kotlinx.coroutines.flow.MutableStateFlow',
 'app.flow.MutableStateFlow': 'kotlinx.coroutines.flow.MutableStateFlow',
 'app.flow.UiStateFlow': 'kotlinx.coroutines.flow.MutableStateFlow',
 'flow.MutableStateFlow': 'kotlinx.coroutines.flow.MutableStateFlow',
 'flow.MutableFlow': 'kotlinx.coroutines.flow.MutableStateFlow',
 'app.flow.k_2': 'kotlinx.coroutines.flow.StateFlow',
 'app.flow.StateFlow': 'kotlinx.coroutines.flow.StateFlow',
 'flow.StateFlow': 'kotlinx.coroutines.flow.StateFlow',
 'app.flow.m_2': 'kotlinx.coroutines.flow.SharedFlow',
 'functions.Function0': 'kotlin.jvm.functions.Function0',
 'functions.Function1': 'kotlin.jvm.functions.Function1',
 'functions.Function2': 'kotlin.jvm.functions.Function2',
 'coroutines.Continuation': 'kotlin.coroutines.Continuation',
 'coroutines.JobHandle': 'kotlinx.coroutines.Job',
 'collections.ReadOnlyList': 'java.util.List',
 'collections.CollectionHelpers': 'kotlin.collections.CollectionsKt',
 'collections.CollectionUtils': 'kotlin.collections.CollectionsKt',
 'collections.CollectionsKt': 'kotlin.collections.CollectionsKt',
 'scopes.ViewModelScopes': 'androidx.lifecycle.ViewModelKt',
 'ac.Lambda': 'kotlin.jvm.internal.Lambda',
 'ac.k_2': 'kotlin.jvm.internal.Lambda',
 'ac.Reflection': 'kotlin.jvm.internal.Reflection',
 'zb.Function2': 'kotlin.jvm.functions.Function2',
 'zb.l_2': 'kotlin.jvm.functions.Function1',
 'sb.Continuation': 'kotlin.coroutines.Continuation',
 'sb.d_2': 'kotlin.coroutines.Continuation',
 'ob.Unit': 'kotlin.Unit',
 'ob.l_2': 'kotlin.Unit',
 'core.Unit': 'kotlin.Unit',
 'qe.CoroutineScope': 'kotlinx.coroutines.CoroutineScope',
 'ub.SuspendLambda': 'kotlin.coroutines.jvm.internal.SuspendLambda',
 'ub.CoroutineMetadata': 'kotlin.coroutines.jvm.internal.DebugMetadata',
 'gg.b_2': 'org.koin.core.scope.Scope',
 'dg.a_2': 'org.koin.core.parameter.DefinitionParameters',
 'dg.ParametersHolder': 'org.koin.core.parameter.DefinitionParameters',
}
MAP.update(dict(a.split('=') for a in sys.argv[2:]))
changed = 0
for dp, _, fs in os.walk(ROOT):
    for fn in fs:
        if not fn.endswith(('.java', '.kt')): continue
        p = os.path.join(dp, fn); s = open(p).read(); o = s
        for old, new in MAP.items():
            oldsimple, newsimple = old.rsplit('.', 1)[1], new.rsplit('.', 1)[1]
            if fn.endswith('.java'):
                if re.search(r'^import ' + re.escape(old) + r';', s, re.M):
                    s = re.sub(r'^import ' + re.escape(old) + r';', 'import ' + new + ';', s, flags=re.M)
                    if oldsimple != newsimple:
                        s = re.sub(r'(?<![\w.])' + re.escape(oldsimple) + r'\b', newsimple, s)
                        s = s.replace('import ' + new.rsplit('.',1)[0] + '.' + newsimple + ';', 'import ' + new + ';')
            else:
                alias = '' if oldsimple == newsimple else ' as ' + oldsimple
                s = re.sub(r'^import ' + re.escape(old) + r'$', 'import ' + new + alias, s, flags=re.M)
        if s != o:
            # drop a duplicate import line a rename may have made
            seen = set(); out = []
            for line in s.split('\n'):
                if line.startswith('import ') and line in seen: continue
                if line.startswith('import '): seen.add(line)
                out.append(line)
            open(p, 'w').write('\n'.join(out)); changed += 1
print('files changed:', changed)
