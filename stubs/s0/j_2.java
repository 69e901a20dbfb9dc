// Stand-in for the Play billing service: the product details query (type and product ids). Not the real library.
package s0;

import java.util.List;

public class j_2 {

	public String a;

	public List<String> b;

}
