// Stand-in for the ChinaUMS pay request (minified name f): l = the payment data (JSON), m = the channel.
package com.chinaums.pppay.unify;

public class f {
    public String l;
    public String m;
}
