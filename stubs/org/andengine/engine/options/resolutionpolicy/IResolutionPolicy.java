// Stand-in for AndEngine's IResolutionPolicy (org.andengine.engine.options.resolutionpolicy.IResolutionPolicy).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
