package com.pelbedor;

class Facade$6 {
}
