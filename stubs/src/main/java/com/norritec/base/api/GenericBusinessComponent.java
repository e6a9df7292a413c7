/*
 * Stand-in for the host framework: the base of a business component. It inherits the host's
 * helpers (checks, messages, session, queries, DTOs) from ComponentSupport.
 */
package com.norritec.base.api;

import com.norritec.base.support.ComponentSupport;

public abstract class GenericBusinessComponent extends ComponentSupport {
}
