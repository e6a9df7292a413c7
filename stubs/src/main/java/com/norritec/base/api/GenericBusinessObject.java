/*
 * Stand-in for the host framework: the base of a plain business object (a helper the code makes
 * with new). It inherits the host's helpers from ComponentSupport.
 */
package com.norritec.base.api;

import com.norritec.base.support.ComponentSupport;

public abstract class GenericBusinessObject extends ComponentSupport {
}
