/*
 * Adds nothing to its parent; all of its behaviour is inherited.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

public class CmTcsTdsLedger_Impl extends CmTcsTdsLedger_Gen
{
}
