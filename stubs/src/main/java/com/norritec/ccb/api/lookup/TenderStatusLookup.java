/*
 * Stand-in for the host framework: the lookup of field PAY_TENDER_STATUS_FLG (a payment tender's
 * status), the type of the values the stand-in reads from that column; the project's code reads
 * them only as a Lookup (value(), getLookupValue()).
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

public interface TenderStatusLookup extends Lookup {
}
