// Stand-in for a transport runtime step whose result ForwardingListener hands on.
package h3;

public interface c_2 {
    Object e();
}
