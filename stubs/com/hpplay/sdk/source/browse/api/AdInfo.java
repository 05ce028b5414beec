// Stand-in for the Lelink casting SDK (com.hpplay): an advert shown on the receiver (type only; none are shown).
package com.hpplay.sdk.source.browse.api;

public class AdInfo {
}
