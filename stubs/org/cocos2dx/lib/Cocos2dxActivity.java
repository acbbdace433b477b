// Stand-in for the Cocos2d-x engine's activity: a plain Activity. The C++ game that the engine
// would run is not part of this project.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
